package app.ui

import android.view.View
import app.device.util.DeviceUtils

/**
 * "Not now" of System Apps' overlay-permission dialog: opens the settings page of the app the
 * user picked, without the on-screen hint.
 */
class OverlayDialogAllowListener(
    private val fragment: SystemAppsFragment,
    private val hintShown: Boolean
) : View.OnClickListener {
    override fun onClick(view: View?) {
        DeviceUtils.openAppSettings(fragment.activity, fragment.pendingPackage)
    }
}
