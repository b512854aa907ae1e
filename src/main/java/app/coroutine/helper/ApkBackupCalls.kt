package app.coroutine.helper

import android.content.Context
import app.util.AppPreferences
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * The APK backup steps in the form the backup screen calls them (suspend calls run by the
 * ApkFolderFetcher and UploadApkJob coroutine bodies).
 */

/** (true, Drive folder id) when the backup folder on Drive is known or was made; (false, "") without a signed-in account. */
@Suppress("UNCHECKED_CAST", "FunctionName")
suspend fun ApkFolderFetcher(settings: AppPreferences, context: Context): Pair<Boolean, String> =
    coroutineScope(ApkFolderFetcher(settings, context, null) as suspend CoroutineScope.() -> Pair<Boolean, String>)

/** Uploads apkFile to the Drive backup folder as "<apkName>.apk". */
@Suppress("UNCHECKED_CAST", "FunctionName")
suspend fun UploadApkJob(context: Context, apkName: String, settings: AppPreferences, apkFile: File) {
    coroutineScope(UploadApkJob(context, apkName, settings, apkFile, null) as suspend CoroutineScope.() -> Any?)
}
