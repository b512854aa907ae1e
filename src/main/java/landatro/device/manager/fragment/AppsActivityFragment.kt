/*
 * Hosts three tabbed child fragments behind a permission banner. onResume checks usage access and,
 * on MIUI with Android P or later, an extra MIUI permission. If any are missing it shows the
 * banner and its buttons instead of setting up tabs. The buttons open the usage-access settings or
 * this app's details page, and briefly start a helper service. Once everything is granted, the
 * banner is hidden and the tabs are set up.
 */
package landatro.device.manager.fragment

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import landatro.device.manager.pro.R
import landatro.device.manager.service.HUD
import landatro.device.manager.service.HUDAppStat
import app.model.PermissionModel
import app.model.TabModel
import app.ui.AppsFragmentBase
import app.ui.DuplicateFilesFragment
import app.ui.ScreenTimeFragment
import app.ui.UserFilesInsightFragment
import app.ui.binding.AppsActivityBinding
import app.ui.dialog2.AppDialogs
import app.ui.pager.TabsPagerAdapter
import app.util.InputUtils
import app.device.util.DeviceUtils

class AppsActivityFragment : AppsFragmentBase() {

    companion object {

        /**
         * Starts a helper service together with the settings screen and stops it 5000 ms later. If
         * context is null, contextPermission is null, the else branch is taken, and the start and
         * stop calls on context do nothing.
         */
        fun onUsageAccessClick(fragment: AppsActivityFragment, view: View) {
            fragment.startActivityForResult(
                Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS),
                55
            )
            val context = fragment.context
            val suggestedPermission = fragment.getString(R.string.instruction_app_usage_permission)
            val contextPermission = context?.getString(R.string.instruction_app_usage_permission)
            // Both sides load the same string resource, so with an attached context they match and
            // HUDAppStat is used. Otherwise the text is stored in AppDialogs.pendingPermission
            // before HUD is started.
            if (suggestedPermission == contextPermission) {
                val statIntent = Intent(context, HUDAppStat::class.java)
                context?.startService(statIntent)
                Handler().postDelayed({ context?.stopService(statIntent) }, 5000)
            } else {
                AppDialogs.pendingPermission = suggestedPermission
                val hudIntent = Intent(context, HUD::class.java)
                context?.startService(hudIntent)
                Handler().postDelayed({ context?.stopService(hudIntent) }, 5000)
            }
        }

        fun onAppDetailsClick(fragment: AppsActivityFragment, view: View) {
            // The flag is written to prefs before the settings page for this package opens.
            fragment.prefs.setMiuiSettingsOpened(true)
            val info = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            info.data = Uri.fromParts("package", "landatro.device.manager.pro", null)
            fragment.startActivity(info)
        }
    }

    private var binding: AppsActivityBinding? = null
    /**
     * Set by onResume so that later resumes do not call setupTabs again.
     */
    private var tabsInitialized = false

    override fun bindViews(view: View) {
        setupTabs()
    }

    override fun setUpViews() {

        binding?.apply {
            buttonSecondary.setOnClickListener { view ->
                AppsActivityFragment.onUsageAccessClick(this@AppsActivityFragment, view)
            }
            buttonPrimary.setOnClickListener { view ->
                AppsActivityFragment.onAppDetailsClick(this@AppsActivityFragment, view)
            }
        }

    }

    /**
     * Pairs three fragments with empty titles, then gives tab i the icon at tabIcons[i], so both
     * lists must stay in the same order and length.
     */
    fun setupTabs() {
        val tabs: ArrayList<TabModel> = ArrayList()
        tabs.add(TabModel("", ScreenTimeFragment()))
        tabs.add(TabModel("", UserFilesInsightFragment()))
        tabs.add(TabModel("", DuplicateFilesFragment()))

        val adapter = TabsPagerAdapter(childFragmentManager, tabs)

        binding?.apply {
            viewPager.adapter = adapter
            tabLayout.setupWithViewPager(viewPager)

            for (type in 0 until tabLayout.tabCount) {
                val tab = tabLayout.getTabAt(type)
                tab?.setIcon(tabIcons[type])
            }
        }
    }

    /**
     * Order matches the tab order in setupTabs: screen time, file insight, duplicate files.
     */
    private val tabIcons = arrayListOf(
        R.drawable.ic_switch_apps,
        R.drawable.ic_switch_file,
        R.drawable.ic_switch_clean
    )

    /**
     * Reads the MIUI version property through reflection on each access. It is true only when the
     * value is non-blank and the device runs Android P or later. Unlike onResume, this getter does
     * not catch exceptions.
     */
    val isMiuiDevice: Boolean
        get() {
            // MIUI builds report their version in this system property
            val clazz: Class<*> = Class.forName("android.os.SystemProperties")
            val getMethod = clazz.getMethod("get", String::class.java)
            val rom = getMethod.invoke(clazz, "ro.miui.ui.version.code") as String
            return !InputUtils.isBlankText(rom) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AppsActivityBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        // Unbinds and drops the binding, so every later binding?.apply block is skipped.
        binding?.unbind()
        binding = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // The permission list is rebuilt on every resume, so the banner reflects changes made in
        // the settings screens.
        val permissionList: ArrayList<PermissionModel> = ArrayList()
        val currentContext = context
        if (currentContext != null) {
            val desc = getString(R.string.app_usage_lock_permission)
            permissionList.add(PermissionModel(Settings.ACTION_USAGE_ACCESS_SETTINGS, desc, DeviceUtils.hasUsageStatsPermission(currentContext)))
        }

        try {
            val clazz = Class.forName("android.os.SystemProperties")
            val getMethod = clazz.getMethod("get", String::class.java)
            val rom = getMethod.invoke(clazz, "ro.miui.ui.version.code") as String
            if (!InputUtils.isBlankText(rom) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val perm = getString(R.string.miui_system_alert_permission)
                permissionList.add(PermissionModel("PERISSION_MIUI_OPEN_APP", perm, prefs.isMiuiPermissionGranted()))
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        binding?.apply {
            val permissionInfoModels = ArrayList<PermissionModel>()
            for (model in permissionList) {
                if (!model.granted) {
                    permissionInfoModels.add(model)
                }
            }

            // Any missing permission keeps the banner shown; the MIUI-only views are shown only on
            // MIUI.
            if (!permissionInfoModels.isNullOrEmpty()) {
                titleText.visibility = View.VISIBLE
                textSecondary.visibility = View.VISIBLE
                iconRight.visibility = View.VISIBLE
                imagePreview.visibility = View.VISIBLE

                if (isMiuiDevice) {
                    textPrimary.visibility = View.VISIBLE
                    buttonPrimary.visibility = View.VISIBLE
                    imageLogo.visibility = View.VISIBLE
                    iconLeft.visibility = View.VISIBLE
                } else {
                    textPrimary.visibility = View.GONE
                    buttonPrimary.visibility = View.GONE
                    imageLogo.visibility = View.GONE
                    iconLeft.visibility = View.GONE
                }

                // For each known permission, a granted one hides its action button and shows its
                // confirming icon; an ungranted one does the reverse.
                for (permissionModel in permissionList) {
                    val permission = permissionModel.permission
                    if (permission == Settings.ACTION_USAGE_ACCESS_SETTINGS) {
                        buttonSecondary.visibility = if (permissionModel.granted) View.GONE else View.VISIBLE
                        iconMenu.visibility = if (permissionModel.granted) View.VISIBLE else View.GONE
                    } else if (permission == "PERISSION_MIUI_OPEN_APP" && isMiuiDevice) {
                        buttonPrimary.visibility = if (permissionModel.granted) View.GONE else View.VISIBLE
                        imageLogo.visibility = if (permissionModel.granted) View.VISIBLE else View.GONE
                    }
                }
            } else {
                imagePreview.visibility = View.GONE
                titleText.visibility = View.GONE
                textSecondary.visibility = View.GONE
                buttonSecondary.visibility = View.GONE
                iconMenu.visibility = View.GONE
                iconRight.visibility = View.GONE
                textPrimary.visibility = View.GONE
                buttonPrimary.visibility = View.GONE

                imageLogo.visibility = View.GONE
                iconLeft.visibility = View.GONE

                // Tabs are set up here only when every permission is granted, and only on the
                // first such resume.
                if (!tabsInitialized) {
                    setupTabs()
                }
                tabsInitialized = true
            }
        }
    }

    override fun setUpListeners() {
    }

    override fun loadData() {
    }
}
