package app.manager.common.fragment

import app.files.model.AppInfo
import app.ui.UserAppsFragment
import app.ui.ShareMultipleApkClickListener

/** Send-options entry of My Apps: shares the APK files to an app taking several files; the work is done by ShareMultipleApkClickListener. */
class ShareBluetoothListener(fragment: UserAppsFragment, apps: ArrayList<AppInfo>) : ShareMultipleApkClickListener(fragment, apps)
