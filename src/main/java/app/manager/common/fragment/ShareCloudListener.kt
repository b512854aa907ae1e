package app.manager.common.fragment

import app.files.model.AppInfo
import app.ui.UserAppsFragment
import app.ui.SendFileClickListener

/** Send-options entry of My Apps: shares store links by SMS; the work is done by SendFileClickListener. */
class ShareCloudListener(fragment: UserAppsFragment, apps: ArrayList<AppInfo>) : SendFileClickListener(fragment, apps)
