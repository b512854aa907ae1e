package landatro.device.manager.reciever

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import app.async.tasks.AppUtils
import app.notification.NotificationHelper
import app.receiver.BaseNewAppInstalledReceiver

/**
 * Tells the user when an app was installed or removed, unless that notice is switched off in the
 * settings ("install_uninstall_notify", on by default). Updates of an installed app are not
 * reported.
 */
class NewAppInstalledReceiver : BaseNewAppInstalledReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) return
        val packageName = intent.data?.schemeSpecificPart ?: return
        if (!AppUtils.getSharedPrefs(context).getBoolean("install_uninstall_notify", true)) return
        val text = when (intent.action) {
            Intent.ACTION_PACKAGE_ADDED, Intent.ACTION_INSTALL_PACKAGE -> "${label(context, packageName)} was installed"
            Intent.ACTION_PACKAGE_REMOVED -> "$packageName was removed"
            else -> return
        }
        NotificationHelper(context).showNotification(text = text)
    }

    private fun label(context: Context, packageName: String): String = try {
        val pm = context.packageManager
        pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString()
    } catch (e: PackageManager.NameNotFoundException) {
        packageName
    }
}
