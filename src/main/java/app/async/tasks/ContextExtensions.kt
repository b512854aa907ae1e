package app.async.tasks

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Leaves the app in front by bringing the home screen up in a new task. */
fun Context.killForegroundApp() {
    val home = Intent(Intent.ACTION_MAIN)
    home.addCategory(Intent.CATEGORY_HOME)
    home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    startActivity(home)
}

/** True for an installed app that is neither a system app nor an updated system app; false when not installed. */
fun PackageManager.isUserApp(packageName: String?): Boolean {
    if (packageName == null) return false
    return try {
        val flags = getApplicationInfo(packageName, 0).flags
        flags and (ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

/** Starts the intent for a result from an activity; from any other context it starts in a new task. */
fun launchForResult(context: Context?, intent: Intent, requestCode: Int) {
    if (context is Activity) {
        context.startActivityForResult(intent, requestCode)
    } else if (context != null) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}

/** ContentResolver query; null when the provider is missing or refuses. */
fun queryContent(
    resolver: ContentResolver,
    uri: Uri,
    projection: Array<String>?,
    selection: String?,
    selectionArgs: Array<String>?,
    sortOrder: String?
): Cursor? = try {
    resolver.query(uri, projection, selection, selectionArgs, sortOrder)
} catch (e: Exception) {
    e.printStackTrace()
    null
}

/** Runs the block on the IO dispatcher in the given scope. */
fun runInBackground(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
    scope.launch(Dispatchers.IO, block = block)
