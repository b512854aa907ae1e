package app.manager.common.fragment

import app.files.model.AppInfo
import app.ui.UserAppsFragment
import app.ui.BluetoothExportClickListener

/** Send-options entry of My Apps: shares the APK files by Bluetooth; the work is done by BluetoothExportClickListener. */
class ShareInstallListener(fragment: UserAppsFragment, apps: ArrayList<AppInfo>) : BluetoothExportClickListener(fragment, apps)
