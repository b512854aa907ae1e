package app.manager.common.fragment

import app.files.model.AppInfo
import app.ui.UserAppsFragment
import app.ui.MyAppsSkypeShareClickListener

/** Send-options entry of My Apps: shares the APK files by Skype; the work is done by MyAppsSkypeShareClickListener. */
class ShareMessageListener(fragment: UserAppsFragment, apps: ArrayList<AppInfo>) : MyAppsSkypeShareClickListener(fragment, apps)
