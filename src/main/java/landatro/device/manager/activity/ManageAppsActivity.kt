package landatro.device.manager.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import app.model.TabModel
import app.ui.MyAppsFragment
import app.ui.binding.TabHostBinding
import app.ui.pager.TabsPagerAdapter
import landatro.device.manager.pro.R

/**
 * App manager screen: a search field over a pager of app lists. Fragments register themselves
 * (by class name) and receive the search text, layout and sort changes.
 */
class ManageAppsActivity : AppCompatActivity() {

    /** Fragments that follow search, layout (0 grid, 1 list) and sort (0 name asc, 1 desc). */
    interface Listener {
        fun onSearchTextChanged(text: String)
        fun onLayoutChanged(selectedType: Int)
        fun onSortChanged(option: Int)
    }

    /** Fragments that follow search, option and page changes. */
    interface FragmentHost {
        fun onSearchTextChanged(query: String)
        fun onOptionCleared(featureId: Int)
        fun onOptionSelected(featureId: Int)
        fun onPageSelectedNoop(position: Int)
    }

    val listeners = HashMap<String, Listener>()
    val registeredFragments = HashMap<String, FragmentHost>()
    var layoutType = 1
    var sortOrder = 0
    lateinit var binding: TabHostBinding

    fun addListener(cls: Class<*>, listener: Listener) {
        listeners[cls.name] = listener
    }

    fun registerFragment(cls: Class<*>, host: FragmentHost) {
        registeredFragments[cls.name] = host
    }

    fun changeLayout(type: Int) {
        layoutType = type
        for (listener in listeners.values) listener.onLayoutChanged(type)
    }

    fun changeSort(option: Int) {
        sortOrder = option
        for (listener in listeners.values) listener.onSortChanged(option)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_manage_apps)
        val tabs = arrayListOf(TabModel(getString(R.string.apps), MyAppsFragment()))
        binding.viewPager.adapter = TabsPagerAdapter(supportFragmentManager, tabs)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                for (host in registeredFragments.values) host.onPageSelectedNoop(position)
            }
        })
        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: ""
                for (listener in listeners.values) listener.onSearchTextChanged(text)
                for (host in registeredFragments.values) host.onSearchTextChanged(text)
            }
        })
    }
}
