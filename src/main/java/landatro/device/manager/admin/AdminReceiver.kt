package landatro.device.manager.admin

import android.app.admin.DeviceAdminReceiver

/**
 * The app's device-admin component: with it active the anti-theft and advanced-lock features may
 * lock the screen and the app can't be uninstalled without first removing the admin.
 */
class AdminReceiver : DeviceAdminReceiver()
