package app.manager.common.fragment

import app.files.model.AppInfo
import app.ui.UserAppsFragment
import app.ui.MyAppsEmailShareClickListener

/** Send-options entry of My Apps: shares the APK files by e-mail; the work is done by MyAppsEmailShareClickListener. */
class ShareMailListener(fragment: UserAppsFragment, apps: ArrayList<AppInfo>) : MyAppsEmailShareClickListener(fragment, apps)
