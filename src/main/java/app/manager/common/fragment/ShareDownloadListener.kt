package app.manager.common.fragment

import app.files.model.AppInfo
import app.ui.MyAppsFragment2
import app.ui.GoogleDriveClickListener

/** Send-options entry of My Apps: shares the APK files to Google Drive; the work is done by GoogleDriveClickListener. */
class ShareDownloadListener(fragment: MyAppsFragment2, apps: ArrayList<AppInfo>) : GoogleDriveClickListener(fragment, apps)
