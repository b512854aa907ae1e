package app.manager.common.fragment

import app.files.model.AppInfo
import app.ui.UserAppsFragment
import app.ui.MyAppsMoreOptionClickListener

/** Send-options entry of My Apps: shares the APK files to any app (more options); the work is done by MyAppsMoreOptionClickListener. */
class SharePlayStoreListener(fragment: UserAppsFragment, apps: ArrayList<AppInfo>) : MyAppsMoreOptionClickListener(fragment, apps)
