/*
 * Shows two swipeable tabs of system apps, the first built by HideAppsFragment and the second by
 * DisabledAppsFragment, sharing one toolbar with search, tip and back buttons. onCreate wires the
 * views and shows a wait dialog. On an IO thread it collects every enabled system app from
 * AppController, along with storage stats. Only after that load succeeds on the main thread are
 * the tabs added and the pager given its adapter. Search state lives in searchVisible and is
 * copied into the current fragment's isSearching on each toggle. Switching pages, closing search
 * or toggling it off clears the query and rebuilds or resets the current fragment's list from its
 * filteredApps.
 */
package landatro.device.manager.activity

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import landatro.device.manager.application.AppController
import landatro.device.manager.pro.R

import com.google.android.material.tabs.TabLayout

import app.files.listeners.OnBooleanIntegerListener
import app.files.listeners.OnIntCountListener
import app.files.listeners.OnStringIntegerListener
import app.async.tasks.HideAppsActivityBase
import app.ui.adapter.FragmentTabAdapter
import app.ui.adapter.SavedApkAdapter
import app.device.util.DeviceUtils
import app.ui.dialog2.AppDialogs
import app.ui.DisabledAppsFragment
import app.ui.HideAppsFragment
import app.files.model.AppInfo
import app.analytics.AnalyticsLogger
import app.util.ButtonWord

import java.util.ArrayList

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Handles clicks for its own toolbar buttons. The boolean, count and key-value listener callbacks
 * it declares are implemented below with empty bodies.
 */
class Hide_Apps_Main_Activity : HideAppsActivityBase(), View.OnClickListener,
    OnBooleanIntegerListener, OnIntCountListener, OnStringIntegerListener {
    companion object {
        /** toHiddenApps opens the hidden apps tab (read back as openHiddenTab). */
        @JvmStatic
        fun start(context: Context, toHiddenApps: Boolean) {
            // The flag is sent under the "TO_HIDDEN_APPS" extra, the same key onCreate reads, so
            // both must change together. A value of true makes the pager move to the second tab
            // once loading finishes.
            context.startActivity(android.content.Intent(context, Hide_Apps_Main_Activity::class.java).putExtra("TO_HIDDEN_APPS", toHiddenApps))
        }
    }

    var searchPanel: LinearLayout? = null
    var titleText: TextView? = null
    var searchText: EditText? = null
    /**
     * True while the toolbar search panel is shown. The search button toggles it, and the close
     * button and every page change force it to false.
     */
    var searchVisible = false
    var anchorLayout: RelativeLayout? = null
    var tabLayout: TabLayout? = null
    var viewpager: ViewPager? = null

    var adapter: FragmentTabAdapter? = null

    /**
     * Read from the launch intent in onCreate and set back to false right after the pager jumps to
     * tab 1, so the jump happens at most once per value read.
     */
    var openHiddenTab = false

    /**
     * bindViews reads this, so it must be assigned before that call or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var myAnalytics: AnalyticsLogger
    /**
     * Set to this activity in onCreate. Every later !! read of it assumes onCreate has already
     * run.
     */
    var mContext: Context? = null

    var menuButton: ImageButton? = null
    var searchButton: ImageButton? = null
    var backButton: ImageButton? = null
    var closeButton: ImageButton? = null
    var tipButton: ImageButton? = null

    private val allApkList = ArrayList<AppInfo>()

    /**
     * Filled by the background load in onCreate with enabled system apps only. It is cleared at
     * the start of every load.
     */
    val appList = ArrayList<AppInfo>()

    /**
     * The menu and back buttons both call super.onBackPressed. The search button toggles search,
     * the close button ends it, and the tip button opens the tip popup.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.menuImg -> super.onBackPressed()
            R.id.searchImg -> {
                searchVisible = !searchVisible
                if (searchVisible) {
                    searchPanel!!.visibility = View.VISIBLE
                } else {
                    searchPanel!!.visibility = View.GONE
                    searchText!!.setText("")
                }
                // The fragment is chosen by the pager's current index. Index 0 is the
                // HideAppsFragment and index 1 the DisabledAppsFragment, in the order onCreate
                // adds them.
                when (val fragment =
                    adapter!!.getItem(viewpager!!.currentItem)) {
                    is HideAppsFragment -> {
                        fragment.isSearching = searchVisible
                        // When search opens, the fragment's own search field is shown and focused
                        // before the soft keyboard is requested, so the keyboard attaches to that
                        // field. The request is skipped if the fragment has no context or no
                        // field.
                        if (fragment.isSearching) {
                            fragment.searchEdit?.visibility = View.VISIBLE
                            fragment.searchEdit?.requestFocus()
                            fragment.context?.run {
                                fragment.searchEdit?.let { searchEditText ->
                                    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                                        searchEditText,
                                        InputMethodManager.SHOW_IMPLICIT
                                    )
                                }
                            }
                        } else {
                            fragment.searchEdit?.visibility = View.GONE
                            fragment.searchEdit?.setText("")
                            // Turning search off clears the query, hands filteredApps back to the
                            // fragment's list and then hides the keyboard.
                            fragment.updateAdapter(fragment.filteredApps)
                            DeviceUtils.hideKeyboard(fragment.activity)
                        }
                    }
                    else -> {
                        // Any fragment that is not a HideAppsFragment is cast to
                        // DisabledAppsFragment. The cast throws if a third kind of fragment is
                        // ever put in the adapter.
                        fragment as DisabledAppsFragment
                        fragment.isSearching = searchVisible
                        if (fragment.isSearching) {
                            fragment.searchEditText?.visibility = View.VISIBLE
                            fragment.searchEditText?.requestFocus()
                            (fragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                                fragment.searchEditText,
                                InputMethodManager.SHOW_IMPLICIT
                            )
                        } else {
                            fragment.searchEditText?.visibility = View.GONE
                            fragment.searchEditText?.setText("")
                            fragment.setupAdapter(fragment.filteredApps)
                            DeviceUtils.hideKeyboard(fragment.activity)
                        }
                    }
                }
            }
            R.id.tipImgBtn -> {
                val description = mContext!!.resources.getString(R.string.hidden_and_disabled_apps_tip)
                showTipPopUpMenu(description)
            }
            R.id.backImgBtn -> super.onBackPressed()
            // Unlike toggling search off, close builds a fresh SavedApkAdapter over filteredApps.
            // It passes an empty string as the third argument and the fragment itself as each of
            // the last three, then sets the adapter on the list view directly.
            R.id.closeImgBtn -> {
                searchVisible = false
                searchPanel!!.visibility = View.GONE
                searchText!!.setText("")
                when (val fragment =
                    adapter!!.getItem(viewpager!!.currentItem)) {
                    is HideAppsFragment -> {
                        fragment.adapter = (
                            SavedApkAdapter(
                                fragment.context,
                                fragment.filteredApps, "", fragment,
                                fragment, fragment
                            )
                        )
                        fragment.adapter?.notifyDataSetChanged()
                        fragment.recyclerView?.adapter = fragment.adapter
                    }
                    is DisabledAppsFragment -> {
                        fragment.adapter = (
                            SavedApkAdapter(
                                fragment.context,
                                fragment.filteredApps, "", fragment,
                                fragment, fragment
                            )
                        )
                        // For the disabled tab, the list view is reached through
                        // getBinding().itemList rather than a recyclerView field.
                        fragment.getBinding().itemList.adapter = fragment.adapter
                    }
                }
            }
        }
    }

    /**
     * Inflates tip_pop_up without a parent, puts msg into its tipTxt view and shows it as a
     * focusable popup dropped down below anchorLayout.
     */
    private fun showTipPopUpMenu(msg: String) {
        val mAnchor: View = anchorLayout!!

        val layoutInflater = mContext!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = layoutInflater.inflate(
            R.layout.tip_pop_up, null
        ) as RelativeLayout
        val pop: PopupWindow = PopupWindow(
            layout,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            true
        )
        // PopupWindow relies on a background drawable for outside-touch dismissal on older Android
        // versions, so an empty BitmapDrawable is supplied.
        pop.setBackgroundDrawable(BitmapDrawable())
        pop.setTouchable(true)
        // Close the menu when a touch occurs outside the menu's view
        pop.setOutsideTouchable(true)
        // Replaces the MATCH_PARENT height given to the constructor, so the popup keeps full width
        // but is only as tall as its content.
        pop.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val textView: TextView = layout.findViewById(R.id.tipTxt)
        textView.text = msg
        // Every touch on the popup goes first to AppDialogs.onPopupTouch, whose return value
        // decides whether the popup consumes the event.
        pop.setTouchInterceptor(View.OnTouchListener { view, event ->
            AppDialogs.onPopupTouch(
                pop,
                view,
                event
            )
        })
        pop.contentView = layout
        pop.showAsDropDown(mAnchor)
    }

    /**
     * Order matters here. The view lookups run before the load is started, so the success callback
     * can use viewpager, searchText and searchPanel, and mContext is set before the background
     * task reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hide_app_fragment)
        // Defaults to false, so a launch without the extra stays on the first tab.
        openHiddenTab = intent.getBooleanExtra("TO_HIDDEN_APPS", false)
        adapter = FragmentTabAdapter(supportFragmentManager)
        mContext = this

        menuButton = findViewById<View>(R.id.menuImg) as ImageButton
        menuButton!!.setOnClickListener(this)
        // The menu button is wired to a click handler but hidden, which leaves the back button as
        // the visible way out.
        menuButton!!.visibility = View.GONE

        anchorLayout = findViewById<View>(R.id.viewAnchor) as RelativeLayout
        searchPanel = findViewById<View>(R.id.searchPanel) as LinearLayout
        searchButton = findViewById<View>(R.id.searchImg) as ImageButton
        searchButton!!.setOnClickListener(this)
        searchButton!!.visibility = View.VISIBLE

        backButton = findViewById<View>(R.id.backImgBtn) as ImageButton
        backButton!!.setOnClickListener(this)
        closeButton = findViewById<View>(R.id.closeImgBtn) as ImageButton
        closeButton!!.setOnClickListener(this)
        tipButton = findViewById<View>(R.id.tipImgBtn) as ImageButton
        tipButton!!.visibility = View.VISIBLE
        tipButton!!.setOnClickListener(this)
        // Back, the tip, search and the search bar's close read their words under their images.
        for (button in listOf(backButton!!, tipButton!!, searchButton!!, closeButton!!)) {
            ButtonWord.writeUnder(button)
        }

        searchText = findViewById<View>(R.id.searchTxt) as EditText

        // Set titleText name
        titleText = findViewById<View>(R.id.titleTxt) as TextView
        titleText!!.text = mContext!!.resources.getString(R.string.hide_apps)

        tabLayout = findViewById<View>(R.id.tabs) as TabLayout
        viewpager = findViewById<View>(R.id.viewpager) as ViewPager
        // Tabs are linked to the pager now, but they get their titles only when the adapter is set
        // after loading.
        tabLayout!!.setupWithViewPager(viewpager)
        val loadingText = getString(R.string.loading_apps_blank)
        // The dialog stays up until the load either succeeds or fails.
        showWaitDialogWithMessage(loadingText)

        // Runs on an IO thread. appList is cleared first, so each load rebuilds the list instead
        // of appending to it.
        val disposable = Observable.fromCallable<Unit> {
            appList.clear()
            val pm = packageManager

            // Check if data is already loaded
            if (appList.isEmpty()) {
                // Fetch all apps using AppController
                val applist = AppController.ensureInstance().allApps

                // Add enabled system apps to our list
                for (appInfo in applist) {
                    // Only apps that are both system apps and enabled are kept. For example, a
                    // disabled system app or an enabled user app is skipped. Storage stats are
                    // fetched for each kept app on this same background thread, so a long list
                    // keeps the wait dialog up longer.
                    if (appInfo.isSystemApp && appInfo.isEnable) {
                        appList.add(appInfo)
                        DeviceUtils.fetchAppStorageStats(
                            mContext!!,
                            appInfo,
                            pm,
                            appInfo.packageName!!
                        )
                    }
                }
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    dismissWaitDialog()
                    // Setup ViewPager
                    // Add Fragments to Tab Adapter class
                    if (adapter!!.count == 0) {
                        adapter!!.fragments.add(HideAppsFragment())
                        adapter!!.titles.add(mContext!!.resources.getString(R.string.hide_able))
                        adapter!!.fragments.add(DisabledAppsFragment())
                        adapter!!.titles.add(mContext!!.resources.getString(R.string.hidden))
                    }

                    viewpager!!.adapter = adapter
                    if (openHiddenTab) {
                        // The page listener is attached only after this jump, so moving to tab 1
                        // here does not run the page-change reset.
                        viewpager!!.setCurrentItem(1, true)
                        openHiddenTab = false
                    }

                    // setOnPageChangeListener holds a single listener, so this replaces any
                    // listener set earlier on the pager.
                    viewpager!!.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                        }

                        override fun onPageSelected(position: Int) {
                            // Every page change drops the toolbar search by clearing the query and
                            // hiding the panel, then rebuilds the newly shown fragment's list.
                            searchText!!.setText("")
                            searchVisible = false
                            searchPanel!!.visibility = View.GONE
                            when (position) {
                                0 -> {
                                    val hideAppsFragment =
                                        adapter!!.getItem(0) as HideAppsFragment
                                    // If the fragment is not attached yet, the callback returns
                                    // without touching its list.
                                    if (!hideAppsFragment.isAdded) {
                                        return
                                    }
                                    // A new SavedApkAdapter over filteredApps with an empty third
                                    // argument replaces the fragment's adapter, so any filtering
                                    // from the previous search is gone.
                                    hideAppsFragment.adapter = (
                                        SavedApkAdapter(
                                            mContext,
                                            hideAppsFragment.filteredApps,
                                            "",
                                            hideAppsFragment,
                                            hideAppsFragment,
                                            hideAppsFragment
                                        )
                                    )
                                    hideAppsFragment.recyclerView?.adapter = hideAppsFragment.adapter
                                }

                                1 -> {
                                    val disableAppsFragment =
                                        adapter!!.getItem(1) as DisabledAppsFragment
                                    if (!disableAppsFragment.isAdded) {
                                        return
                                    }
                                    disableAppsFragment.adapter = (
                                        SavedApkAdapter(
                                            mContext,
                                            disableAppsFragment.filteredApps,
                                            "",
                                            disableAppsFragment,
                                            disableAppsFragment,
                                            disableAppsFragment
                                        )
                                    )
                                    disableAppsFragment.getBinding().itemList.adapter = disableAppsFragment.adapter
                                }
                            }
                        }

                        override fun onPageScrollStateChanged(position: Int) {}
                    })
                },
                {
                    // On failure, the dialog is dismissed and the stack trace printed. No
                    // fragments are added and the pager never gets its adapter, so the tabs stay
                    // empty.
                    dismissWaitDialog()
                    it.printStackTrace()
                }
            )

        // Hands the subscription to the base class's addDisposable rather than keeping it in a
        // field here.
        addDisposable(disposable)
    }
    /**
     * Only defers to the superclass; no state is saved here.
     */
    override fun onPause() {
        super.onPause()
    }

    override fun bindViews() {
        // Logs a screen view named "Hidden System Apps" with an empty second argument.
        myAnalytics.logScreenViewWithClass("Hidden System Apps", "")
    }

    /**
     * The base-class setup hooks for dependencies, view model, data and listeners do nothing here,
     * because all setup happens in onCreate.
     */
    override fun initDependencies() {
    }

    override fun setupViewModel() {
    }

    override fun loadData() {
    }

    /**
     * Toggle, key-value and count callbacks from the listener interfaces are accepted and ignored
     * by this activity.
     */
    override fun onToggleChanged(value: Boolean, position: Int?) {
    }

    override fun onKeyValueChanged(type: String, integer: Int?) {
    }

    override fun onCountChanged(count: Int) {
    }

    override fun setupListeners() {
    }
}
