package app.manager.common.fragment

import app.files.model.AppInfo
import app.ui.UserAppsFragment
import app.ui.SendIntentClickListener

/** Send-options entry of My Apps: shares store links by Facebook Messenger; the work is done by SendIntentClickListener. */
class ShareGoogleDriveListener(fragment: UserAppsFragment, apps: ArrayList<AppInfo>) : SendIntentClickListener(fragment, apps)
