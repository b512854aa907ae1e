package app.manager.common.fragment

import app.files.model.AppInfo
import app.ui.UserAppsFragment
import app.ui.GoogleDriveClickListener

/** Send-options entry of My Apps: shares the APK files to Google Drive; the work is done by GoogleDriveClickListener. */
class ShareDownloadListener(fragment: UserAppsFragment, apps: ArrayList<AppInfo>) : GoogleDriveClickListener(fragment, apps)
