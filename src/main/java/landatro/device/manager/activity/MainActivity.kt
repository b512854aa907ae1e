package landatro.device.manager.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.analytics.AnalyticsLogger
import app.async.tasks.MainActivityReferrerListener
import app.async.tasks.MainHost
import app.auth.api.ForgotPasswordApi
import app.model.AvailableUpdate
import app.model.TitledItem
import app.ui.JunkCleanerFragment
import app.ui.binding.ActivityMainBinding
import com.android.installreferrer.api.InstallReferrerClient
import com.google.gson.Gson
import landatro.device.manager.fragment.AppsActivityFragment
import landatro.device.manager.fragment.FilesFragment
import landatro.device.manager.fragment.LockFragment
import landatro.device.manager.pro.R
import landatro.device.manager.ui.drawer.NavigationDrawerFragment
import landatro.device.manager.ui.home.HomeFragment
import landatro.device.manager.ui.tools.ToolsFragment

/**
 * Main screen: the drawer (NavigationDrawerFragment) and a bottom navigation whose first item is
 * Home, followed by the other tabs in the order stored by CustomizeDashboardActivity. The tab shown
 * first is ARG_DEFAULT_TAB when given, else the stored DEFAULT_TAB (Home unless the user chose).
 */
class MainActivity : MainHost() {

    lateinit var binding: ActivityMainBinding
    lateinit var referrerClient: InstallReferrerClient
    lateinit var userCaller: ForgotPasswordApi
    @JvmField
    var myAnalytics: AnalyticsLogger? = null

    lateinit var drawerLayout: DrawerLayout

    /** Tab id to its bottom-navigation item, in display order. */
    val tabViews = LinkedHashMap<Int, View>()
    var currentTab = TAB_HOME
    private var shownOrder: List<Int> = emptyList()

    companion object {
        const val ARG_DEFAULT_TAB = "ARG_DEFAULT_TAB"

        const val TAB_HOME = 1
        const val TAB_FILES = 2
        const val TAB_LOCK = 3
        const val TAB_UTILITY = 4
        const val TAB_CLEANER = 5
        const val TAB_APPS = 6
        const val TAB_TOOLS = 7
        const val TAB_ACTIVITY = 8

        /** Order of the tabs after Home until the user rearranges them. */
        @JvmField
        val DEFAULT_ORDER = intArrayOf(TAB_LOCK, TAB_FILES, TAB_UTILITY, TAB_CLEANER, TAB_APPS, TAB_TOOLS, TAB_ACTIVITY)

        /** True while AppCategoryActivity is fetching store versions into availableUpdates. */
        @JvmField
        var isRunning = false

        @JvmField
        val availableUpdates = ArrayList<AvailableUpdate>()

        @JvmField
        val availableUpdatesById = HashMap<String, AvailableUpdate>()

        /** Opens the main screen in a fresh task on tab (null: the stored default tab). */
        @JvmStatic
        fun start(context: Context?, tab: Int?) {
            if (context == null) return
            val intent = Intent(context, MainActivity::class.java)
            if (tab != null) intent.putExtra(ARG_DEFAULT_TAB, tab)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        @JvmStatic
        fun launch(context: Context?, tab: Int) = start(context, tab)

        @JvmStatic
        fun tabTitle(tab: Int): Int = when (tab) {
            TAB_FILES -> R.string.files
            TAB_LOCK -> R.string.lock
            TAB_UTILITY -> R.string.utility
            TAB_CLEANER -> R.string.cleaner
            TAB_APPS -> R.string.apps
            TAB_TOOLS -> R.string.tab_tools
            TAB_ACTIVITY -> R.string.tab_activity
            else -> R.string.screen_name_home
        }

        @JvmStatic
        fun tabIcon(tab: Int): Int = when (tab) {
            TAB_FILES -> R.drawable.ic_switch_file
            TAB_LOCK -> R.drawable.ic_pwd
            TAB_UTILITY -> R.drawable.utility_category
            TAB_CLEANER -> R.drawable.ic_switch_clean
            TAB_APPS -> R.drawable.ic_switch_apps
            TAB_TOOLS -> R.drawable.cat_tools
            TAB_ACTIVITY -> R.drawable.app_stats
            else -> R.drawable.ic_all
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityMainBinding>(this, R.layout.activity_main)
        init()
        val tab = intent?.getIntExtra(ARG_DEFAULT_TAB, prefs.defaultTab) ?: prefs.defaultTab
        selectTab(if (tabViews.containsKey(tab)) tab else TAB_HOME)
        fetchInstallReferrer()
    }

    override fun initDependencies() {
        drawerLayout = findViewById<View>(R.id.drawer_layout) as DrawerLayout
    }

    override fun bindViews() {
        setSupportActionBar(binding.toolbarParent)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        val toggle = ActionBarDrawerToggle(this, drawerLayout, binding.toolbarParent, R.string.app_name, R.string.app_name)
        drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        binding.txtTagline.setText(R.string.main_tagline)

        val drawer = NavigationDrawerFragment()
        drawer.onCloseListener = {
            drawerLayout.closeDrawer(GravityCompat.START)
            Unit
        }
        supportFragmentManager.beginTransaction().replace(R.id.drawer_container, drawer).commit()

        // Home always comes first; the bound items then take the first three sorted tabs and any
        // further tab gets an item of the same form.
        val order = tabOrder()
        shownOrder = order
        val bound = listOf(
            Triple(binding.constActivity, binding.icnLock, binding.txtLock),
            Triple(binding.constFiles, binding.icnFiles, binding.txtFiles),
            Triple(binding.constUtility, binding.icnUtility, binding.txtUtility)
        )
        bindTab(TAB_HOME, binding.constHome, binding.icnHome, binding.txtHome)
        order.forEachIndexed { i, tab ->
            val (item, icon, text) = bound.getOrNull(i) ?: newTabItem()
            bindTab(tab, item, icon, text)
        }
    }

    override fun setupListeners() {
        for ((tab, view) in tabViews) view.setOnClickListener { selectTab(tab) }
    }

    override fun setupViewModel() {
    }

    override fun loadData() {
        myAnalytics?.logScreenViewWithClass("Main", MainActivity::class.java.simpleName)
    }

    override fun onResume() {
        super.onResume()
        binding.dotApps.visibility = if (availableUpdates.isEmpty()) View.GONE else View.VISIBLE
        // Back from CustomizeDashboardActivity with a new order: rebuild the bottom navigation.
        if (tabOrder() != shownOrder) recreate()
    }

    /**
     * The stored order of the tabs after Home. With nothing stored the default order is saved, so
     * CustomizeDashboardActivity has a list to rearrange; tabs missing from the stored list follow it.
     */
    fun tabOrder(): List<Int> {
        val stored = try {
            Gson().fromJson(prefs.dashboardBottomNavigationSorting, Array<TitledItem>::class.java)
        } catch (e: Exception) {
            null
        }
        if (stored.isNullOrEmpty()) {
            val items = DEFAULT_ORDER.map { TitledItem(it, getString(tabTitle(it)), "") }
            prefs.editor.putString("DASHBOARD_BOTTOM_NAVIGATION_SORTING", Gson().toJson(items)).apply()
            return DEFAULT_ORDER.toList()
        }
        val order = stored.map { it.id }.filter { it in DEFAULT_ORDER }.distinct().toMutableList()
        DEFAULT_ORDER.filterNot { it in order }.forEach { order.add(it) }
        return order
    }

    private fun bindTab(tab: Int, item: View, icon: ImageView, text: TextView) {
        icon.setImageResource(tabIcon(tab))
        text.setText(tabTitle(tab))
        tabViews[tab] = item
    }

    private fun newTabItem(): Triple<ViewGroup, ImageView, TextView> {
        val size = (24 * resources.displayMetrics.density).toInt()
        val item = LinearLayout(this)
        item.orientation = LinearLayout.VERTICAL
        item.gravity = Gravity.CENTER_HORIZONTAL
        item.setPadding(size / 6, size / 6, size / 6, size / 6)
        val icon = AppCompatImageView(this)
        val text = TextView(this)
        text.textSize = 10f
        item.addView(icon, LinearLayout.LayoutParams(size, size))
        item.addView(text, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        (findViewById<View>(R.id.bottomNavRow) as LinearLayout)
            .addView(item, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        return Triple(item, icon, text)
    }

    fun createTabFragment(tab: Int): Fragment = when (tab) {
        TAB_FILES -> landatro.device.manager.ui.dashboard.files.FilesFragment()
        TAB_LOCK -> LockFragment()
        // UtilityFragment navigates inside the insights graph, so it is hosted by its NavHostFragment.
        TAB_UTILITY -> NavHostFragment.create(R.xml.nav_insights)
        TAB_CLEANER -> JunkCleanerFragment()
        // The apps tab host: its menu, with AppsOptionsFragment in its child container.
        TAB_APPS -> FilesFragment()
        TAB_TOOLS -> ToolsFragment()
        TAB_ACTIVITY -> AppsActivityFragment()
        else -> HomeFragment()
    }

    /** Shows tab in the content area and marks its bottom-navigation item. */
    fun selectTab(tab: Int) {
        currentTab = tab
        supportFragmentManager.beginTransaction()
            .replace(R.id.main_container, createTabFragment(tab), "tab_$tab")
            .commit()
        binding.toolbarTitleTv.setText(tabTitle(tab))
        binding.groupAppLogo.visibility = if (tab == TAB_HOME) View.VISIBLE else View.GONE
        for ((id, view) in tabViews) view.isSelected = id == tab
        val item = tabViews[tab] ?: return
        binding.imgSelector.post {
            binding.imgSelector.translationX = item.left + (item.width - binding.imgSelector.width) / 2f
        }
    }

    /** Reads the install referrer once; MainActivityReferrerListener stores it as referral_data. */
    fun fetchInstallReferrer() {
        if (prefs.preferences.contains("referral_data")) return
        referrerClient = InstallReferrerClient.newBuilder(this).build()
        referrerClient.startConnection(MainActivityReferrerListener(this))
    }

    override fun onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else if (currentTab != TAB_HOME) {
            selectTab(TAB_HOME)
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        if (::referrerClient.isInitialized) referrerClient.endConnection()
        super.onDestroy()
    }
}
