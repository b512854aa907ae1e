package landatro.device.manager.activity

// Screen that asks how duplicate contacts are matched, then opens DuplicateContactsActivity.

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.async.tasks.DuplicateTypeOptionHost
import app.device.util.StoragePaths
import landatro.device.manager.pro.R

class Duplicate_Type_Option_Activity : DuplicateTypeOptionHost() {

    /** The match types DuplicateContactsActivity understands, in the order they are offered. */
    private val options = intArrayOf(
        R.string.by_name,
        R.string.by_number,
        R.string.by_duplicate_email,
        R.string.by_inside_duplicacy
    )

    private lateinit var optionList: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        optionList = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(ScrollView(this).apply { addView(optionList) })
        init()
    }

    override fun initDependencies() {
        context = this
    }

    override fun bindViews() {
        title = getString(R.string.duplicate_contacts)
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        for (option in options) {
            optionList.addView(TextView(this).apply {
                text = getString(option)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                setPadding(padding, padding, padding, padding)
                isClickable = true
            })
        }
    }

    override fun setupListeners() {
        for ((index, option) in options.withIndex()) {
            optionList.getChildAt(index).setOnClickListener { openDuplicates(option) }
        }
    }

    override fun setupViewModel() {
    }

    override fun loadData() {
    }

    /** DuplicateContactsActivity reads the chosen type, as its text, from StoragePaths.typeKey. */
    private fun openDuplicates(option: Int) {
        startActivity(
            Intent(this, DuplicateContactsActivity::class.java)
                .putExtra(StoragePaths.typeKey, getString(option))
        )
    }

    companion object {
        /** Does nothing without a context. */
        @JvmStatic
        fun start(context: Context?) {
            context?.startActivity(Intent(context, Duplicate_Type_Option_Activity::class.java))
        }
    }
}
