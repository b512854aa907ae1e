package app.manager.common.fragment

import app.files.model.AppInfo
import app.ui.UserAppsFragment
import app.ui.ShareTextClickListener

/** Send-options entry of My Apps: shares store links of the apps as text (picks a text share target); the work is done by ShareTextClickListener. */
class ShareAppsListener(fragment: UserAppsFragment, apps: ArrayList<AppInfo>) : ShareTextClickListener(fragment, apps)
