/*
 * Builds intents that send files or app listings to one chosen app, and uploads files to Google
 * Drive through the Drive API. The file-sharing methods turn each File into a content URI from
 * FileProvider on Android N and later, or a file URI on older versions. They attach the URIs to an
 * ACTION_SEND_MULTIPLE intent limited to one package and start it for a result. The text-sharing
 * methods build a message from each AppInfo's name and package, followed by a footer with this
 * app's own store link. The upload methods build starred Drive metadata with a parent folder and
 * run the create request at once.
 */
package app.device.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import app.async.tasks.AppUtils
import app.coroutine.helper.ContactsFolderFetcher
import app.files.model.AppInfo
import app.model.AppItem
import app.util.AppPreferences
import app.util.FileHelper
import landatro.device.manager.application.AppController
import landatro.device.manager.pro.R
import com.google.api.client.http.FileContent
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ShareHelper {
    /**
     * Both fields point to the object itself, so Java callers can use ShareHelper.instance or
     * ShareHelper.Companion.
     */
    @JvmField val instance: ShareHelper = this
    @JvmField val Companion: ShareHelper = this
    /**
     * Asks the package manager for activities that handle the given action and MIME type, and
     * turns each match into an AppItem with its package, label and icon. A null context makes
     * packageManager null, so the !! on the query throws NullPointerException.
     */
    @JvmStatic fun findShareTargets(context: Context?, actionString: String, mimyType: String): ArrayList<AppItem> {
        val packageManager = context?.getPackageManager()
        val shareItems = ArrayList<AppItem>()
        val sendIntent = Intent(actionString)
        sendIntent.setType(mimyType)
        for (ri in packageManager?.queryIntentActivities(sendIntent, 0)!!) {

            val item = AppItem()
            item.packageName = ri.activityInfo.packageName
            item.label = ri.loadLabel(packageManager).toString()
            item.icon = ri.loadIcon(packageManager)
            shareItems.add(item)
        }

        for (i in 0 until shareItems.size) {
            shareItems[i].label
            shareItems[i].packageName
        }

        return shareItems
    }

    /**
     * Sends every file to the Bluetooth app in one multi-file share. A null list throws at the !!.
     * An empty list still starts the intent, with an empty stream list.
     */
    @JvmStatic fun shareMultipleViaBluetooth(activity: Activity, files: ArrayList<File>?) {
        val uris = ArrayList<Uri>()
        if (files!!.isNotEmpty()) {

            // From API 24, passing a file URI to another app throws FileUriExposedException, so a
            // FileProvider content URI is used. The authority string must match a provider
            // declared for this app, or getUriForFile throws.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                for (i in files.indices) {
                    uris.add(
                        FileProvider.getUriForFile(
                            AppController.ensureInstance(),
                            "landatro.device.manager.pro.com.vansuita.pickimage.provider",
                            (files[i])
                        )
                    )
                }
            } else {
                for (i in files.indices) {
                    uris.add(Uri.fromFile((files[i])))
                }
            }

        }

        val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
        intent.type = "*/*"
        // The package restriction means only the system Bluetooth app can resolve the intent.
        // There is no catch here, so if that app is missing, ActivityNotFoundException reaches the
        // caller.
        intent.setPackage("com.android.bluetooth")
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        intent.putExtra(Intent.EXTRA_RETURN_RESULT, true)
        // The Bluetooth, Gmail, Drive and Skype methods all use request code 12, so
        // onActivityResult cannot tell them apart by code.
        activity.startActivityForResult(intent, 12)
    }


    /**
     * Uses ACTION_SENDTO with a mailto URI so that only email clients resolve the intent. For two
     * apps A and B, the body reads: label A, A's link, a blank line, label B, B's link, a blank
     * line, then the sent_from line and this app's name and store link.
     */
    @JvmStatic fun shareTextViaEmail(context: Context?, body: ArrayList<AppInfo>) {
        val shareIntent = Intent(Intent.ACTION_SENDTO) // it's not ACTION_SEND
        var sb = StringBuilder()
        if (!body.isEmpty()) {
            for (i in body.indices) {
                // Both branches give back the same builder, so the only effect is a newline before
                // every entry after the first.
                sb = if (i > 0) {
                    sb.append("\n")
                    sb
                }
                else {
                    sb
                }
                // Each entry is the google_play_link string, a space, the app name, a newline, a
                // store link prefix, and then the package name.
                sb.append(context?.resources?.getString(R.string.google_play_link))
                    .append(' ').append(body.get(i).appName).append(
                        "\n" + "http" + "s:" + "/" + "/" + "pl" +
                                "ay.go" + "ogl" + "e.co" + "m/s" + "tore/ap" + "ps/deta" + "ils?id="
                    ).append(body.get(i).packageName).append('\n')
            }
            sb.append('\n').append(context?.resources?.getString(R.string.sent_from)).append('\n')
                .append(context?.resources?.getString(R.string.appname))
                .append(" :https://play.google.com/store/apps/details?id=")

                .append(context?.packageName)
        }
        // The subject takes the first app's name, plus the n_more text when there is more than one
        // app. body.get(0) throws IndexOutOfBoundsException on an empty list, so callers must pass
        // at least one item.
        val subject_temp: String?
        subject_temp = if (body.size > 1) {
            body.get(0).appName +
                    ' ' + context?.resources?.getString(R.string.n_more)
        } else {
            body.get(0).appName
        }
        // The mailto URI has no address, so the user picks the recipient in the email client.
        shareIntent.setData(Uri.parse("mailto: "))

        shareIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            context?.resources?.getString(R.string.google_play_link) + ' ' + subject_temp
        )
        shareIntent.putExtra(Intent.EXTRA_TEXT, sb.toString())
        // There is no catch here, so with no email app installed, ActivityNotFoundException
        // reaches the caller.
        context?.startActivity(shareIntent)
    }

    /***
     * Shares APK files via Gmail.

     * @param context
     *
     * @param activity
     *
     * @param files
     *
     * @param AppModelList
     */
    @JvmStatic fun shareApkViaGmail(
        context: Context?,
        activity: Activity,
        files: ArrayList<File>?,
        AppModelList: ArrayList<AppInfo>
    ) {

        // The subject stays empty when there are no files. Otherwise it names only
        // AppModelList[0], so that list must be non-empty whenever files is non-empty. The n_more
        // suffix depends on the number of files, not the number of AppModelList entries.
        var subject = ""
        val uris = ArrayList<Uri>()

        if (files!!.isNotEmpty()) {

            if (files.isNotEmpty()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    for (i in files.indices) {
                        uris.add(
                            FileProvider.getUriForFile(
                                AppController.ensureInstance(),
                                "landatro.device.manager.pro.com.vansuita.pickimage.provider",
                                files[i]
                            )
                        )
                    }
                } else {
                    for (i in files.indices) {
                        uris.add(Uri.fromFile(files[i]))
                    }
                }
            }
        }

        // Despite its name, sb holds a finished String: only the footer, with no per-app lines.
        // That footer becomes the mail text.
        val sb = StringBuilder().append(context?.getString(R.string.sent_from)).append('\n')
            .append(context?.getString(R.string.appname))
            .append(" :https://play.google.com/store/apps/details?id=")
            .append(context?.packageName).toString()
        if (files.size > 0) {
            subject =
                StringBuilder().append(context?.getString(R.string.google_play_link))
                    .append(' ')
                    .append(AppModelList[0].appName)
                    .append(
                        if (files.size > 1) " " + context?.getString(R.string.n_more) else ""
                    ).toString()
        }
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
        intent.type = "application/vnd.android.package-archive"
        // The intent is limited to the Gmail package and is not wrapped in a try, so a missing
        // Gmail app makes startActivityForResult throw to the caller.
        intent.setPackage("com.google.android.gm")
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, sb)
        intent.putExtra(Intent.EXTRA_RETURN_RESULT, true)
        activity.startActivityForResult(intent, 12)
    }


    /**
     * Builds the same entry layout as the email method, using string concatenation, and sends it
     * as plain text to Messenger.
     */
    @JvmStatic fun shareTextViaFacebookMessenger(context: Context?, body: ArrayList<AppInfo>) {

        val packageManager: PackageManager? = context?.getPackageManager()
        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            var shareBody = ""
            if (!body.isEmpty()) {
                for (i in body.indices) {

                    if (i > 0) {
                        shareBody += ("\n")

                    }
                    shareBody += (context?.getString(R.string.google_play_link)) + ' ' + body.get(
                        i
                    ).appName + "\n" +
                            "http" + "s://play.go" + "ogle.c" + "om/s" + "tore/a" +
                            "pps/deta" + "ils?id=" + body.get(
                        i
                    ).packageName + '\n'
                }
                shareBody += "\n" + (context?.getString(R.string.sent_from)) + '\n' + (context?.getString(
                    R.string.appname
                )) + " :https://play.google.com/store/apps/details?id=" + context?.packageName
            }

            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                shareBody
            )

            shareIntent.setPackage("com.facebook.orca")
            // Any exception in the try block, not only a missing Messenger app, ends in the same
            // not-installed toast.
            context?.startActivity(shareIntent)
        } catch (e: Exception) {

            Toast.makeText(
                context,
                context?.getString(R.string.fb_messenger_not_installed),
                Toast.LENGTH_SHORT
            ).show()
        }

    }


    /**
     * The URI conversion runs outside the try, so a null list or a FileProvider error reaches the
     * caller. Only building and starting the intent is guarded.
     */
    @JvmStatic fun shareFilesViaGoogleDrive(context: Context?, activity: Activity, files: ArrayList<File>?) {

        val uris = ArrayList<Uri>()
        if (files!!.isNotEmpty()) {

            if (files.isNotEmpty()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    for (i in files.indices) {
                        uris.add(
                            FileProvider.getUriForFile(
                                AppController.ensureInstance(),
                                "landatro.device.manager.pro.com.vansuita.pickimage.provider",
                                (files[i])
                            )
                        )
                    }
                } else {
                    for (i in files.indices) {
                        uris.add(Uri.fromFile((files[i])))
                    }
                }

            }
        }
        try {
            val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
            intent.setPackage("com.google.android.apps.docs")
            // The APK MIME type is set for every file, whatever kind of file it really is.
            intent.type = "application/vnd.android.package-archive"
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            intent.putExtra(Intent.EXTRA_RETURN_RESULT, true)
            // Starting the intent without the Drive app throws ActivityNotFoundException, which
            // the catch turns into the Drive-not-installed toast.
            activity.startActivityForResult(intent, 12)

        } catch (e: Exception) {

            Toast.makeText(
                context,
                context?.getString(R.string.google_drive_not_installed),
                Toast.LENGTH_SHORT
            ).show()


        }


    }


    @JvmStatic fun shareFilesViaSkype(context: Context?, activity: Activity, files: ArrayList<File>?) {

        // Unlike the Drive method, the URI conversion runs inside the try. So a null list, or a
        // file outside FileProvider's configured paths, also ends in the Skype-not-installed
        // toast.
        try {
            val uris = ArrayList<Uri>()
            if (files!!.isNotEmpty()) {

                if (files.isNotEmpty()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        for (i in files.indices) {
                            uris.add(
                                FileProvider.getUriForFile(
                                    AppController.ensureInstance(),
                                    "landatro.device.manager.pro.com.vansuita.pickimage.provider",
                                    (files[i])
                                )
                            )
                        }
                    } else {
                        for (i in files.indices) {
                            uris.add(Uri.fromFile((files[i])))
                        }
                    }

                }
            }


            val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
            intent.type = "*/*"
            intent.setPackage("com.skype.raider")
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            intent.putExtra(Intent.EXTRA_RETURN_RESULT, true)
            activity.startActivityForResult(intent, 12)

        } catch (e: Exception) {
            Toast.makeText(context, context?.getString(R.string.skype_not_installed), Toast.LENGTH_SHORT)
                .show()
        }

    }


    /**
     * Opens the messaging app with ACTION_VIEW and the mms-sms directory type, and passes the text
     * in the sms_body extra. An empty list still opens the app, with an empty body.
     */
    @JvmStatic fun shareTextViaSms(context: Context?, sms: ArrayList<AppInfo>) {
        val smsIntent = Intent(Intent.ACTION_VIEW)
        smsIntent.type = "vnd.android-dir/mms-sms"

        var sb = StringBuilder()
        if (!sms.isEmpty()) {
            for (i in sms.indices) {
                sb = if (i > 0) {
                    sb.append("\n")
                    sb
                }
                else {
                    sb
                }
                // Each entry ends with two newlines, and the next entry adds one more first. So
                // entries, and the footer after the last one, are separated by two blank lines.
                sb.append(context?.resources?.getString(R.string.google_play_link))
                    .append(' ').append(sms[i].appName).append(
                        "\n" + "htt" + "ps:/" + "/pl" +
                                "ay.g" + "o" + "og" + "l" + "e.c" +
                                "om/store/" + "app" + "s/" +
                                "de" + "tails?id="
                    ).append(sms[i].packageName).append("\n" + "\n")
            }
            sb.append('\n').append(context?.resources?.getString(R.string.sent_from)).append('\n')

                .append(context?.resources?.getString(R.string.appname))
                .append(" :https://play.google.com/store/apps/details?id=")
                .append(context?.packageName)
        }

        smsIntent.putExtra("sms_body", sb.toString())
        context?.startActivity(smsIntent)
    }


    /**
     * Builds the same layout as the Messenger method. It catches only ActivityNotFoundException,
     * so any other exception during the build or launch reaches the caller.
     */
    @JvmStatic fun shareTextViaWhatsApp(context: Context?, body: ArrayList<AppInfo>) {

        val packageManager: PackageManager? = context?.getPackageManager()
        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            var shareBody = ""
            if (!body.isEmpty()) {
                for (i in body.indices) {

                    if (i > 0) {
                        shareBody += ("\n")

                    }
                    shareBody += (context?.getString(R.string.google_play_link)) + ' ' + body.get(
                        i
                    ).appName + "\n" +
                            "http" + "s://play.go" + "ogle.c" + "om/s" + "tore/a" +
                            "pps/deta" + "ils?id=" + body.get(
                        i
                    ).packageName + '\n'


                }
                shareBody += "\n" + (context?.resources?.getString(R.string.sent_from)) + '\n' + (context?.resources?.getString(
                    R.string.appname
                )) + (
                        " :" + "http" +
                                "s:" + "//play.go" + "o" + "gle.c" + "om/s" + "tore/a" + "pps/d" +
                                "e" + "tails?id="
                        ) + context?.packageName
            }

            // Restricting the intent to one package targets only that app.
            shareIntent.setPackage("com.whatsapp")
            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                shareBody
            )
            context?.startActivity(shareIntent)
        } catch (notInstalled: ActivityNotFoundException) {

            Toast.makeText(
                context,
                context?.resources?.getString(R.string.whatsapp_not_installed),
                Toast.LENGTH_SHORT
            ).show()

        }
    }

    /**
     * Uploads the APK as a starred file into the folder stored in prefs.googleDriveId. A null
     * fileName produces the name "null.apk", because Kotlin string concatenation turns null into
     * "null". If the Drive service is null, the safe-call chain skips the upload without an error.
     * execute() does blocking network I/O, so this must be called off the main thread, or Android
     * throws NetworkOnMainThreadException, which the catch would silently swallow.
     */
    @JvmStatic fun uploadApkToGoogleDrive(
        mContext: Context,
        prefs: AppPreferences,
        fileName: String?,
        apkFile: File
    ) {

        try {

            val body = com.google.api.services.drive.model.File()
            body.setName(fileName + ".apk")
                .setStarred(true)
                .setParents(listOf(prefs.googleDriveId))
            val fileContent =
                FileContent("application/" + "vnd" + "." + "andro" + "id." + "package" + "-" + "archive", apkFile)
            val file: com.google.api.services.drive.model.File?
            file = AppUtils.getDriveService(mContext)?.files()?.create(body, fileContent)?.execute()

        } catch (e: Exception) {
            // upload errors are ignored
        }
    }

    /**
     * First looks up the contacts folder on the IO dispatcher, then names the upload fileName plus
     * ".vcf" and uses the folder id as its parent. If context is null or the lookup gives null,
     * the method returns and nothing is uploaded.
     */
    @JvmStatic suspend fun uploadVcfFileToGoogleDrive(context: Context?, prefs: AppPreferences?, fileName: String?, uri: Uri?) {

        if (context == null) return

        val folderDetails = withContext(Dispatchers.IO) {
            // The lookup result is cast to a Pair whose second element is the folder id. A result
            // of another type would throw ClassCastException.
            ContactsFolderFetcher(prefs, context, null).invokeSuspend(Unit) as Pair<Boolean, String>?
        } ?: return

        val body = com.google.api.services.drive.model.File()
        body.setName(fileName + ".vcf")
            .setStarred(true)
            .setParents(listOf(folderDetails.second))

        // A file URI is converted straight to a File. Any other scheme, such as content, is first
        // copied to a local file by FileHelper.copyUriToImages.
        var file: java.io.File? = if (uri.toString().startsWith("file:")) {
            uri?.toFile()
        }
        else {
            // Copy the uri's content to a local file
            FileHelper.copyUriToImages(context, uri)
        }

        val fileContent =
            FileContent("application/vnd.android.package-archive", file)
        // This blocking execute() runs on the caller's dispatcher, not inside the withContext(IO)
        // block above, so the caller must already be off the main thread.
        try {
            AppUtils.getDriveService(context)?.files()?.create(body, fileContent)?.execute()
        } catch (e: Exception) {
            // upload errors are ignored
        }
    }
}
