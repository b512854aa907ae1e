package app.manager.common.fragment

import app.files.model.AppInfo
import app.ui.UserAppsFragment
import app.ui.MyAppsEmailTextShareClickListener

/** Send-options entry of My Apps: shares store links by e-mail; the work is done by MyAppsEmailTextShareClickListener. */
class ShareDriveListener(fragment: UserAppsFragment, apps: ArrayList<AppInfo>) : MyAppsEmailTextShareClickListener(fragment, apps)
