package app.device.core.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.device.util.DeviceUtils
import app.files.model.AppInfo
import landatro.device.manager.pro.R

/**
 * App-list helpers of the category screens: package lists, settings, sharing, toasts.
 */
object AppHelper {
    /** text split at each delimiter, e.g. "package:a" gives ["", "a"]; null gives none. */
    @JvmStatic
    fun splitString(text: String?, delimiter: String): List<String> =
        text?.split(delimiter) ?: emptyList()

    /** Opens the system settings page of packageName (nothing for a blank name). */
    @JvmStatic
    fun openAppSettings(activity: Activity?, packageName: String?) {
        DeviceUtils.openAppSettings(activity, packageName)
    }

    /** Sends the apps' names and store links as text to targetPackage. */
    @JvmStatic
    fun shareApps(context: Context?, action: String, targetPackage: String?, mimeType: String, apps: ArrayList<AppInfo>?) {
        if (context == null || apps.isNullOrEmpty()) return
        val body = StringBuilder()
        for (app in apps) {
            if (body.isNotEmpty()) body.append('\n')
            body.append(context.getString(R.string.google_play_link)).append(' ').append(app.appName).append('\n')
                .append("https://play.google.com/store/apps/details?id=").append(app.packageName).append('\n')
        }
        val intent = Intent(action).setType(mimeType).putExtra(Intent.EXTRA_TEXT, body.toString())
        if (!targetPackage.isNullOrEmpty()) intent.setPackage(targetPackage)
        context.startActivity(intent)
    }

    @JvmStatic
    fun showToast(context: Context?, message: String?) {
        DeviceUtils.showToast(context, message)
    }
}
