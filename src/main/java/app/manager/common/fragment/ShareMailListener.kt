package app.manager.common.fragment

import app.files.model.AppInfo
import app.ui.MyAppsFragment2
import app.ui.EmailShareClickListener3

/** Send-options entry of My Apps: shares the APK files by e-mail; the work is done by EmailShareClickListener3. */
class ShareMailListener(fragment: MyAppsFragment2, apps: ArrayList<AppInfo>) : EmailShareClickListener3(fragment, apps)
