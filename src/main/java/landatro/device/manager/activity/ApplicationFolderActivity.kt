/*
 * Lists installed apps grouped into named folders and opens one folder's apps in
 * ApplicationSubFolderActivity. onCreate wires the views and gives ApplicationFolderAdapter the
 * appFolders map. onResume subscribes to the app table by name through ApplicationFolderLoader as
 * a filter, with ApplicationFolderSubscriber and ApplicationFolderErrorHandler handling results
 * and errors; each one is given this activity, so it can reach the public collections. A row
 * picked in the adapter comes back as an index to onCountChanged, which looks up the folder name
 * and sends that folder's list on as JSON.
 */
package landatro.device.manager.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import landatro.device.manager.pro.R
import landatro.device.manager.room.main.MyDatabase

import com.google.gson.Gson

import app.async.tasks.ApplicationFolderBaseActivity
import app.async.tasks.ApplicationFolderLoader
import app.async.tasks.ApplicationFolderSubscriber
import app.async.tasks.ApplicationFolderErrorHandler
import app.ui.adapter.ApplicationFolderAdapter
import app.model.KeyValue
import app.model.DetailItem
import app.device.util.StoragePaths
import app.ui.dialog2.AppDialogs
import app.analytics.AnalyticsLogger
import app.util.ButtonWord
import app.files.listeners.OnIntCountListener
import app.files.listeners.OnStringIntegerListener

import java.util.ArrayList

import io.reactivex.internal.operators.flowable.FlowableInternalHelper

class ApplicationFolderActivity : ApplicationFolderBaseActivity(), View.OnClickListener,
    OnIntCountListener, OnStringIntegerListener {
    companion object {
        /**
         * A null context is accepted and does nothing.
         */
        @JvmStatic
        fun start(context: Context?) {
            context?.startActivity(Intent(context, ApplicationFolderActivity::class.java))
        }
    }

    private lateinit var titleText: TextView
    lateinit var recyclerView: RecyclerView
    private lateinit var layoutManager: LinearLayoutManager
    lateinit var folderAdapter: ApplicationFolderAdapter
    private lateinit var anchorLayout: RelativeLayout
    lateinit var database: MyDatabase
    lateinit var analytics: AnalyticsLogger
    private lateinit var optionLayout: LinearLayout
    private lateinit var backButton: ImageButton
    private lateinit var toolTipButton: ImageButton
    @JvmField val appFolders = ArrayMap<String, ArrayList<DetailItem>>()
    @JvmField val folderItems = ArrayList<KeyValue>();
    @JvmField val installedApps = ArrayList<KeyValue>()
    @JvmField val folderNames = ArrayList<String>()

    override fun initDependencies() {
    }

    override fun setupViewModel() {
    }

    override fun onKeyValueChanged(key: String, value: Int?) {
    }

    /**
     * count is used as an index into folderNames, and the name found there is the key into
     * appFolders, so the two must stay in step. An out-of-range index throws, is caught and
     * printed, and nothing opens. A name with no entry gives a null list, which Gson writes as the
     * text null.
     */
    override fun onCountChanged(count: Int) {
        ArrayList<DetailItem>()
        try {
            val list = appFolders[folderNames[count]]
            val json = Gson().toJson(list)

            // The folder name goes under appFolderTitleKey and the list, as a JSON string, goes
            // under jsonValueKey.
            val intent = Intent(context, ApplicationSubFolderActivity::class.java)
                .putExtra(StoragePaths.appFolderTitleKey, folderNames[count])
                .putExtra(StoragePaths.jsonValueKey, json)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.backImgBtn -> onBackPressed()
            R.id.toolTipImgBtn -> {
                val tipStr = getString(R.string.app_folder_tip)
                val parent = anchorLayout
                val layoutInflater =
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val layout = layoutInflater.inflate(R.layout.tip_pop_up, null) as RelativeLayout
                // Created at full size and focusable, then its height is cut to WRAP_CONTENT
                // before it is shown. The empty background lets outside touches dismiss it on
                // older platform versions.
                val popupWindow = PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true)
                popupWindow.setBackgroundDrawable(BitmapDrawable())
                popupWindow.isTouchable = true
                popupWindow.isOutsideTouchable = true
                popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
                val textView: TextView = layout.findViewById(R.id.tipTxt)
                textView.text = tipStr

                // Each touch is passed to AppDialogs.onPopupTouch together with this popup.
                popupWindow.setTouchInterceptor { v, event -> AppDialogs.onPopupTouch(popupWindow, v, event) }

                popupWindow.contentView = layout
                // Shown just below the viewAnchor layout.
                popupWindow.showAsDropDown(parent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.application_folder_activity)

        analytics.logScreenView(this, "Application Folder")

        titleText = findViewById(R.id.titleTxt)
        titleText.text = getString(R.string.app_folder)

        optionLayout = findViewById(R.id.optionLin)
        optionLayout.visibility = View.GONE

        backButton = findViewById(R.id.backImgBtn)
        backButton.setOnClickListener(this)

        recyclerView = findViewById(R.id.appFolderRv)
        layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager

        toolTipButton = findViewById(R.id.toolTipImgBtn)
        toolTipButton.setOnClickListener(this)
        toolTipButton.visibility = View.VISIBLE
        // Back and the tip read their words under their images.
        ButtonWord.writeUnder(backButton)
        ButtonWord.writeUnder(toolTipButton)

        anchorLayout = findViewById(R.id.viewAnchor)
        folderAdapter =
            ApplicationFolderAdapter(context, appFolders, this, this)
        recyclerView.adapter = folderAdapter
    }

    override fun onResume() {
        super.onResume()

        // A new subscription is added each time the activity resumes and is registered through
        // addDisposable. Database reads run on the io scheduler and results arrive on the main
        // thread. Completion does nothing, and RequestMax asks for items without a limit.
        addDisposable(
            database.appDao()
                .observeAppsByName().filter(ApplicationFolderLoader(this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    ApplicationFolderSubscriber(this),
                    ApplicationFolderErrorHandler(this),
                io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                    FlowableInternalHelper.RequestMax.INSTANCE
                )
        )
    }

    override fun bindViews() {
    }

    override fun loadData() {
    }

    override fun setupListeners() {
    }
}
