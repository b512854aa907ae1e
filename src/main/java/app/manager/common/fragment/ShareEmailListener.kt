package app.manager.common.fragment

import app.files.model.AppInfo
import app.ui.UserAppsFragment
import app.ui.ContactExportClickListener

/** Send-options entry of My Apps: shares store links by WhatsApp; the work is done by ContactExportClickListener. */
class ShareEmailListener(fragment: UserAppsFragment, apps: ArrayList<AppInfo>) : ContactExportClickListener(fragment, apps)
