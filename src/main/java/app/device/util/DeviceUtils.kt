/*
 * Gathers device helpers behind one shared object: a weighted-permission scan that flags apps as
 * suspicious, storage, network and Wi-Fi readouts, contact import, export and deletion, Glide
 * image loading, and intents that open settings, viewers, files and share sheets. The scan runs
 * findSuspiciousApps on an RxJava io thread and hands the result to a callback on the main thread.
 * Contact data moves in one direction: parseContactsJson builds ContactWithRelations lists from a
 * JSON array kept in preferences, and exportContactsToVcf and saveContactsToSim read those same
 * fields back. The only mutable state here is pendingImageFiles, which openImageViewer sets just
 * before it starts the viewer.
 */
package app.device.util

import android.Manifest
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AppOpsManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.admin.DeviceAdminReceiver
import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.content.ComponentName
import android.content.ContentProviderOperation
import android.content.ContentProviderResult
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.OperationApplicationException
import android.content.pm.IPackageStatsObserver
import android.content.pm.PackageManager
import android.content.pm.PackageStats
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.media.ExifInterface
import android.media.MediaMetadataRetriever
import android.net.ConnectivityManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Process
import android.os.RemoteException
import android.os.StatFs
import android.os.storage.StorageManager
import android.provider.ContactsContract
import android.provider.ContactsContract.PhoneLookup
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import landatro.device.manager.activity.ImageViewerActivity
import landatro.device.manager.activity.SplashActivity2
import landatro.device.manager.activity.VideoPlayerActivity
import landatro.device.manager.application.AppController
import landatro.device.manager.fcm.MyNotificationListenerService
import landatro.device.manager.pro.R
import landatro.device.manager.room.main.MyDatabase
import landatro.device.manager.rxjava.AutoDisposable

import com.google.android.material.snackbar.Snackbar

import ezvcard.property.Address
import ezvcard.property.Anniversary
import ezvcard.property.Birthday
import ezvcard.property.Email
import ezvcard.property.FormattedName
import ezvcard.property.Impp
import ezvcard.property.Nickname
import ezvcard.property.Organization
import ezvcard.property.Photo
import ezvcard.property.StructuredName
import ezvcard.property.Telephone
import ezvcard.property.Url

import app.analytics.AnalyticsLogger
import app.async.tasks.isUserApp
import app.async.tasks.launchForResult
import app.async.tasks.queryContent
import app.data.entity2.Account2
import app.data.entity2.Address2
import app.data.entity2.Email2
import app.data.entity2.Event
import app.data.entity2.InstantMessage
import app.data.entity2.Organization2
import app.data.entity2.Telephone2
import app.files.model.AppInfo
import app.model.ContactWithRelations
import app.util.AppPreferences
import app.util.CustomPropertyScribe
import app.util.InputUtils

import com.bumptech.glide.load.engine.DiskCacheStrategy

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.UnsupportedEncodingException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.NetworkInterface
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.Random
import java.util.UUID
import java.util.concurrent.TimeUnit

object DeviceUtils {

    /**
     * Shared by every caller of this object. openImageViewer swaps in the caller's list reference
     * on each call, so the list is not copied.
     */
    @JvmField var pendingImageFiles: ArrayList<String> = ArrayList()
    /**
     * The same object as DeviceUtils itself, exposed so Java code can get an instance reference.
     */
    @JvmField val instance: DeviceUtils = this

    // Delivers the scan result to the callback
    private fun notifyScanResult(method: (List<AppInfo>) -> Unit, result: List<AppInfo>) {
        // Calls the callback with the finished scan; scanSuspiciousApps runs this on the main
        // thread.
        method(result)
    }

    // Handle errors
    private fun logError(throwable: Throwable) {
        // Only prints the stack trace. A failed scan does not reach the callback.
        throwable.printStackTrace()
    }

    /**
     * Check installed apps for suspicious behavior
     */
    @JvmStatic fun findSuspiciousApps(
        pm: PackageManager?,
        myDatabase: MyDatabase,
        currentlyInstalled: Boolean,
        myAnalytics: AnalyticsLogger
    ): List<AppInfo> {
        // queryBroadcastReceivers with this action returns every receiver that declares the
        // device-admin enabled broadcast, and that is how admin-capable packages are found. A null
        // PackageManager leaves the list null.
        val deviceAdminIntent = Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED, null)
        val mDeviceAdminReceivers = pm?.queryBroadcastReceivers(deviceAdminIntent, 0)

        // Weights for 20 permissions, 76 points in total. An app's score is the sum of the weights
        // of the permissions it requests that appear here; permissions not in the map add nothing.
        val dangerousPermissions = mapOf(
            "android.permission.READ_CALENDAR" to 1,
            "android.permission.WRITE_CALENDAR" to 2,
            "android.permission.CAMERA" to 5,
            "android.permission.READ_CONTACTS" to 3,
            "android.permission.WRITE_CONTACTS" to 3,
            "android.permission.GET_ACCOUNTS" to 1,
            "android.permission.ACCESS_FINE_LOCATION" to 5,
            "android.permission.ACCESS_COARSE_LOCATION" to 2,
            "android.permission.RECORD_AUDIO" to 5,
            "android.permission.READ_PHONE_STATE" to 5,
            "android.permission.CALL_PHONE" to 5,
            "android.permission.READ_CALL_LOG" to 4,
            "android.permission.WRITE_CALL_LOG" to 4,
            "android.permission.SEND_SMS" to 5,
            "android.permission.RECEIVE_SMS" to 5,
            "android.permission.READ_SMS" to 5,
            "android.permission.RECEIVE_WAP_PUSH" to 5,
            "android.permission.RECEIVE_MMS" to 5,
            "android.permission.READ_EXTERNAL_STORAGE" to 3,
            "android.permission.WRITE_EXTERNAL_STORAGE" to 3
        )

        // Calculate max score
        val sum = dangerousPermissions.values.sum()
        val maxScore = sum * 100 / 70

        // Convert admin receivers to map
        val deviceAdminApps = mDeviceAdminReceivers?.groupBy { it?.activityInfo?.packageName }

        // Get installed apps from database
        val suspiciousApps = myDatabase.storageDao().getAllApps()
            .filter { pm?.isUserApp(it.packageName) == true }
            .filter { !it.isSystemApp }
            .filter { it.installationSource.isBlank() || it.installationSource == "com.google.android.packageinstaller" }
            .filter { app ->
                // Launch intent lookup
                val isLaunchApp = pm?.getLaunchIntentForPackage(app.packageName!!) != null

                // installer package
                val packageName = app.packageName
                // Only apps that passed the three filters above reach this filter: isUserApp must
                // be true, the stored system flag false, and the installation source blank or
                // equal to the package-installer name shown there.
                val installerPackageName =
                    if (packageName != null && pm != null) pm.getInstallerPackageName(packageName) else null

                // Each entry of originalPermissions is counted, so a repeated permission adds its
                // weight again. A null list scores 0 and the app is dropped. Example: CAMERA 5 +
                // RECORD_AUDIO 5 + READ_SMS 5 = 15.
                var score = 0
                app.originalPermissions?.forEach { permission ->
                    if (dangerousPermissions.containsKey(permission))
                        score += dangerousPermissions[permission] ?: 0
                }

                // With currentlyInstalled true, a package listed among the admin receivers counts
                // as admin and is dropped. With false, only listed packages survive. A null
                // receiver list sets the flag in both modes, so every app is dropped.
                var isDeviceAdmin =
                    if (currentlyInstalled) (deviceAdminApps == null || deviceAdminApps.containsKey(
                        app.packageName
                    ))
                    else (deviceAdminApps == null || !deviceAdminApps.containsKey(
                        app.packageName
                    ))

                val threshold = 60
                // Integer percent of the 76-point total, truncated. An app needs at least 47
                // points: 47*100/76 = 61 is above the threshold of 60, while 46*100/76 = 60 is
                // not.
                val suspicionScorePercent = score * 100 / sum
                suspicionScorePercent > threshold && !isDeviceAdmin
            }
            .map {
                // Changes the database AppInfo objects in place; the same objects are returned.
                if (deviceAdminApps != null && deviceAdminApps.containsKey(it.packageName)) {
                    it.isAdminPrivilege = true
                }
                // Logs one event per app that survives, under a name chosen by currentlyInstalled,
                // so the number of events equals the size of the result.
                if (currentlyInstalled) {
                    myAnalytics.logEvent("may_be_suspicious_app", Bundle().apply {
                        putString("package", it.packageName)
                    })
                } else {
                    myAnalytics.logEvent("suspicious_app", Bundle().apply {
                        putString("package", it.packageName)
                    })
                }
                it
            }
        // An empty list when no app passes every filter.
        return suspiciousApps
    }

    // Initiate the suspicious app scan
    @SuppressLint("CheckResult")
    @JvmStatic fun scanSuspiciousApps(
        myAnalytics: AnalyticsLogger,
        pm: PackageManager?,
        myDatabase: MyDatabase,
        destroyer: AutoDisposable? = null,
        isInstalledOnly: Boolean = false,
        method: (List<AppInfo>) -> Unit = {}
    ) {
        // With destroyer null the safe call skips its argument, so no Observable is built, no scan
        // runs and the callback is never invoked. Otherwise the subscription is handed to
        // destroyer, and disposing it drops delivery.
        destroyer?.addDisposable(
            // Create an Observable that performs the scan on a background thread
            io.reactivex.Observable.fromCallable {
                // isInstalledOnly is passed as currentlyInstalled. The database and PackageManager
                // calls therefore run on the io scheduler and not on the main thread.
                findSuspiciousApps(pm, myDatabase, isInstalledOnly, myAnalytics)
            }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()) // Run the scan off the main thread
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) // Deliver results on the main thread
                .subscribe(
                    {
                        // Handle the result of the scan here
                        notifyScanResult(method, it)
                    },
                    ::logError, // Handle errors if any
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                    io.reactivex.internal.functions.Functions.emptyConsumer()
                )
        )
    }

    // Available and total bytes of the data partition
    @JvmStatic fun getInternalStorageSizes(): ArrayList<Long> {
        // Index 0 is the free bytes available to this app, index 1 the partition's total bytes.
        // Callers read the two values by position.
        val values = ArrayList<Long>()
        val statFs = StatFs(Environment.getDataDirectory().path)
        // availableBytes counts the blocks open to a non-root app, so it can be lower than the raw
        // free block count.
        values.add(statFs.availableBytes)
        val blockSize = statFs.blockSizeLong
        // Example: 15,000,000 blocks of 4096 bytes give 61,440,000,000 total bytes.
        val totalBytes = statFs.blockCountLong * blockSize
        values.add(totalBytes)
        return values
    }

    // Total size of the data partition as readable text
    @JvmStatic fun formatDataPartitionSize(): String {
        // The value formatted below is the block count times the block size, which is the
        // partition's total size and not its free space.
        val statFs = StatFs(Environment.getDataDirectory().path)
        val blockSize = statFs.blockSizeLong
        val availableBlocks = statFs.blockCountLong

        var decimal: String

        val availableBytes = availableBlocks * blockSize
        val bytes = availableBytes.toDouble()
        val kiloBytes: Double = bytes / 1024.0
        val megaBytes: Double = bytes / (1024.0 * 1024)
        val gigaBytes: Double = bytes / (1024.0 * 1024 * 1024)
        val teraBytes: Double = bytes / (1024.0 * 1024 * 1024 * 1024)
        // The unit is chosen by comparing against powers of 1024, and a decimal comma is swapped
        // for a dot. Example: 68,719,476,736 bytes falls below 1024^4, is divided by 1024^3 and
        // reads "64.00 GB".
        try {
            decimal = if (bytes < 1024) java.lang.String.format(
                "%.2f",
                availableBytes
            ).replace(",", ".") + " BYTES"
            else if (bytes < 1024 * 1024) java.lang.String.format("%.2f", kiloBytes).replace(
                ",",
                "."
            ) + " KB"
            else if (bytes < 1024 * 1024 * 1024) java.lang.String.format(
                "%.2f",
                megaBytes
            ).replace(",", ".") + " MB"
            else if (bytes < 1024L * 1024 * 1024 * 1024) java.lang.String.format(
                "%.2f",
                gigaBytes
            ).replace(",", ".") + " GB"
            else java.lang.String.format("%.2f", teraBytes)
                .replace(
                    ",",
                    "."
                ) + " TB"
        } catch (e: Exception) {
            // When formatting throws, the raw count is returned instead, such as "512 Byte(s)".
            decimal = "$availableBytes Byte(s)"
        }

        return decimal
    }


    /**
     * Adds the internal size and the external size of each entry. An empty list gives 0. Example:
     * entries of 30 MB + 2 MB and 10 MB + 0 give 42 MB. fetchAppStorageStats fills both fields.
     */
    @JvmStatic fun getTotalAppMemory(arrayList: ArrayList<AppInfo>): Long {
        var appSize = 0L
        var index = 0
        val size = arrayList.size
        while (index < size) {
            val fileInfo = arrayList[index]
            appSize += (fileInfo.size + fileInfo.externalTotalSize)
            index++
        }
        return appSize
    }


    /**
     * Writes each contact as a vCard 3.0 entry to the given Uri and returns true only when the
     * writer closes cleanly. The field use mirrors parseContactsJson: tags become URL,
     * organizations IMPP, phones ADR, groups EMAIL, websites TEL, and addresses ORG.
     */
    @JvmStatic fun exportContactsToVcf(
        context: Context?,
        uri: Uri?,
        contactsList: List<ContactWithRelations>
    ): Boolean {

        // Nothing is opened when there is no target Uri.
        if (uri == null) return false
        try {

            // A null context gives a null stream; wrapping it then throws, and the outer catch
            // returns false.
            val os: OutputStream? = context?.contentResolver?.openOutputStream(uri)
            val outputStream = OutputStreamWriter(os)

            // The custom scribe is registered before any card is written, so the writer knows the
            // custom properties it handles.
            val vcardWriter = ezvcard.io.text.VCardWriter(outputStream, ezvcard.VCardVersion.V3_0)
            try {
                vcardWriter.registerScribe(CustomPropertyScribe())
                // Each card is written as soon as it is built, so a failure on a later contact
                // still leaves the earlier cards in the output.
                for (f in contactsList) {
                    val vCard = ezvcard.VCard()

                    // The whole display name goes into FN and also into the given-name part of N;
                    // it is not split into family and given parts.
                    vCard.setProperty(FormattedName::class.java, f.contact.displayName?.let { FormattedName(it) })
                    val structuredName = StructuredName()
                    structuredName.given = f.contact.displayName
                    vCard.setProperty(StructuredName::class.java, structuredName)

                    val nickName = f.contact.nickName
                    if (nickName != null && !nickName.isEmpty()) {
                        vCard.setProperty(Nickname::class.java, Nickname().apply { values.add(nickName) })
                    }
                    val contactPhoto = f.contact.photoUri
                    if (contactPhoto != null && !contactPhoto.isEmpty()) {
                        // A card gets a photo only when photoUri is set. The bytes come from
                        // getContactPhoto, which re-encodes the image as JPEG.
                        val getContactPhoto = getContactPhoto(context, f)
                        if (getContactPhoto != null) {
                            val photo = Photo(getContactPhoto, ezvcard.parameter.ImageType.JPEG)
                            vCard.addProperty(photo)
                        }
                    }

                    val events = f.events
                    if (!events.isNullOrEmpty()) {
                        for (c in events) {
                            // eventType is stored as text holding the ContactsContract type
                            // number. For example "3" with "1990-05-17" becomes BDAY. A missing
                            // type or date makes !! throw, which ends the whole export with false.
                            // setProperty keeps only the last anniversary or birthday.
                            when (c.eventType!!.toInt()) {
                                ContactsContract.CommonDataKinds.Event.TYPE_ANNIVERSARY -> {
                                    val date = parseDate(c.eventDate!!)
                                    if (date != null) vCard.setProperty(Anniversary::class.java, Anniversary(date))
                                }
                                ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY -> {
                                    val date = parseDate(c.eventDate!!)
                                    if (date != null) vCard.setProperty(Birthday::class.java, Birthday(date))
                                }
                                else -> {}
                            }
                        }
                    }
                    // tags holds the webSiteDetails strings from parseContactsJson; each one
                    // becomes a URL property.
                    val tags = f.tags
                    if (!tags.isNullOrEmpty()) {
                        for (tg in tags) {
                            val url = Url(tg)
                            vCard.addProperty(url)
                        }
                    }
                    // organizations holds InstantMessage entries (imDetails in the JSON). Each one
                    // becomes an IMPP whose type is put in both FIELDTYPE and TYPE.
                    val organizationList = f.organizations
                    if (!organizationList.isNullOrEmpty()) {
                        for (organization in organizationList) {
                            val impp = Impp(organization.imName).apply {
                                addParameter("FIELDTYPE", organization.imType)
                                addParameter("TYPE", organization.imType)
                            }
                            vCard.addProperty(impp)
                        }
                    }
                    // phones holds Address2 entries (addressDetails in the JSON). Each one becomes
                    // an ADR property; its county field is written into the country part.
                    val addressList = f.phones
                    if (!addressList.isNullOrEmpty()) {
                        for (address in addressList) {
                            val vAddress = Address().apply {
                                addParameter("FIELDTYPE", address.addressType)
                                addParameter("TYPE", address.addressType)
                                streetAddress = address.address
                                poBox = address.poBox
                                country = address.county
                                postalCode = address.postCode
                                region = address.state
                                locality = address.city
                            }
                            vCard.addProperty(vAddress)
                        }
                    }
                    // groups holds Email2 entries (emailsDetails in the JSON). Each one becomes an
                    // EMAIL with its type attached twice.
                    val emailList = f.groups
                    if (!emailList.isNullOrEmpty()) {
                        for (email in emailList) {
                            val vEmail = Email(email.emailName).apply {
                                addParameter("FIELDTYPE", email.emailType)
                                addParameter("TYPE", email.emailType)
                            }
                            vCard.addProperty(vEmail)
                        }
                    }
                    val phone = f.contact.phoneNumber
                    // Example: primary "5551234" that websites also holds as mobile gives one
                    // typed TEL. If websites lacks it, an untyped TEL comes first and is followed
                    // by the typed ones.
                    if (!phone.isNullOrEmpty() && f.websites.none { it.phoneNumber == phone }) {
                        val telephone = Telephone(phone)
                        vCard.addProperty(telephone)
                    }
                    // websites holds typed phone numbers; they follow the primary number above,
                    // which is written without a type when websites does not hold it.
                    val phoneList = f.websites
                    if (!phoneList.isNullOrEmpty()) {
                        for (phoneNumber in phoneList) {
                            val telephone = Telephone(phoneNumber.phoneNumber).apply {
                                addParameter("FIELDTYPE", phoneNumber.phoneType)
                                addParameter("TYPE", phoneNumber.phoneType)
                            }
                            vCard.addProperty(telephone)
                        }
                    }
                    // addresses holds Organization2 entries (organizationDetails in the JSON).
                    // Each one becomes an ORG whose units are the name and then the title.
                    val organizations = f.addresses
                    if (!organizations.isNullOrEmpty()) {
                        for (organization in organizations) {
                            vCard.addProperty(Organization().apply {
                                values.add(organization.organizationName)
                                values.add(organization.organizationTitle)
                            })
                        }
                    }

                    // A card that fails to write is printed and skipped, and the loop goes on to
                    // the next contact.
                    try {
                        vcardWriter.write(vCard)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            } catch (e: Throwable) {
                // A failure while building any card closes the writer and reports false. Cards
                // already written stay in the stream.
                vcardWriter.close()
                return false
            }
            try {
                // Closing flushes the wrapped stream. Only a close that succeeds returns true; a
                // failed close falls through to false.
                vcardWriter.close()
                return true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }



    /**
     * Returns [free, total] bytes for the path from getExternalStoragePath, but only when
     * isSdCardAvailable says a card is present. Otherwise, with a null context, or on an
     * exception, the list is empty, so callers must check its size before they index it.
     */
    @JvmStatic fun getStorageSizes(context: Context?): ArrayList<Long> {
        val values = ArrayList<Long>()
        if (context == null) return values
        if (app.storage.StorageUtils.isSdCardAvailable(context)) {
            try {
                val cacheSizeBytes = app.monitor.data.CoroutineUtils.getExternalStoragePath(context)
                val dataFile = File(cacheSizeBytes)
                val totalSpace = if (dataFile.totalSpace == 0L) 0L else dataFile.totalSpace
                val freeSpace = if (dataFile.freeSpace == 0L) 0L else dataFile.freeSpace
                values.add(freeSpace)
                values.add(totalSpace)
            } catch (e: Exception) {
            }
        }
        return values
    }

    /**
     * Scans every NetworkInfo and reports true when any network of type WIFI or MOBILE is
     * connected; other types such as Ethernet are ignored. A null context gives false.
     */
    @JvmStatic fun isNetworkConnected(context: Context?): Boolean {
        var isMobile = false
        var isWifi = false
        if (context != null) {
            for (ni in (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).allNetworkInfo) {

                if (ni.typeName.equals("WIFI", true)) {
                    if (ni.isConnected) isWifi = true
                }
                if (ni.typeName.equals("MOBILE", true)) {
                    if (ni.isConnected) isMobile = true
                }
            }
        }
        return isWifi || isMobile
    }


    @JvmStatic fun hideKeyboard(activity: Activity?) {
        if (activity == null)
            return
        // The token of the focused view is what identifies the window. With no focused view the
        // method returns and leaves the keyboard as it is.
        val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        var view = activity.currentFocus ?: return
        // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }


    @JvmStatic fun cancelNotification(mContext: Context, notifyId: Int) {
        val notificationManager =
            mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        try {
            // Cancelling an id that is not showing does nothing. Any exception is swallowed.
            notificationManager.cancel(notifyId)
        } catch (e: Exception) {
        }
    }


    /**
     * Values under 1024 are printed as whole bytes. Otherwise z is the floor of the base-1024 log
     * and indexes "KMGTPE" at z - 1. Example: 1536 gives z = 1 and "1.5 KB"; 5,242,880 gives z = 2
     * and "5.0 MB". A decimal comma becomes a dot.
     */
    @JvmStatic fun formatFileSizeOneDecimal(bytes: Long): String {
        if (bytes < 1024) return "$bytes B"
        val value = bytes.toDouble()
        val z = (Math.log(value) / Math.log(1024.0)).toInt()
        return String.format(
            "%.1f %sB", value / Math.pow(1024.0, z.toDouble()), "KMGTPE"[z - 1]
        ).replace(",", ".")
    }


    /**
     * Same scaling as formatFileSizeOneDecimal with two decimals, so 1536 gives "1.50 KB" and
     * 1,610,612,736 gives "1.50 GB".
     */
    @JvmStatic fun formatFileSizeTwoDecimals(bytes: Long): String {
        if (bytes < 1024) return "$bytes B"
        val value = bytes.toDouble()
        val z = (Math.log(value) / Math.log(1024.0)).toInt()
        return String.format(
            "%.2f %sB", value / Math.pow(1024.0, z.toDouble()), "KMGTPE"[z - 1]
        ).replace(",", ".")
    }


    /**
     * position is the container view id. The transaction is added to the back stack under the
     * fragment's tag, so Back returns to the earlier fragment. A null manager does nothing, and
     * commit failures, such as a commit after state was saved, are swallowed.
     */
    @JvmStatic fun replaceFragment(fm: FragmentManager?, fragment: Fragment, position: Int) {
        if (fm != null) {
            try {
                fm.beginTransaction()
                    .replace(position, fragment)
                    .addToBackStack(fragment.tag).commit()
            } catch (ignored: Exception) {
            }
        }
    }


    @JvmStatic fun loadFullImage(context: Context?, mFilePath: String?, fullImageView: ImageView) {
        if (context == null) return
        var contentUri: Uri? = null
        // On API 24 and up the path is wrapped as a content URI through the FileProvider authority
        // shown. getUriForFile throws for a path outside the provider's configured roots; the URI
        // then stays null and nothing loads.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                contentUri =
                    FileProvider.getUriForFile(
                        context,
                        "landatro.device.manager.pro.com.vansuita.pickimage.provider",
                        File(mFilePath)
                    )
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } else {
            contentUri = Uri.fromFile(File(mFilePath))
        }
        // Loads at IMMEDIATE priority and caches only the decoded resource on disk, not the source
        // file.
        if (contentUri != null) {
            try {
                com.bumptech.glide.Glide.with(context)
                    .asBitmap()
                    .load(contentUri)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .priority(com.bumptech.glide.Priority.IMMEDIATE)
                    .into(fullImageView)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * The model may be any type Glide accepts, such as a String, Uri or File. A null context or
     * view makes !! throw inside the try, so the call just does nothing. The same drawable serves
     * as placeholder and error image.
     */
    @JvmStatic fun loadImageWithPlaceholder(
        context: Context?,
        mFilePath: Any?,
        fullImageView: ImageView?
    ) {
        try {
            com.bumptech.glide.Glide.with(context!!)
                .asBitmap()
                .load(mFilePath)
                .placeholder(R.drawable.no_image)
                .centerCrop()
                .error(R.drawable.no_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(fullImageView!!)
        } catch (e: Exception) {
        }
    }


    /**
     * Same request as loadImageWithPlaceholder, but with a String source and an early return for a
     * null context.
     */
    @JvmStatic fun loadImageFromUrl(context: Context?, imageUrl: String, imgView: ImageView) {
        if (context == null) return
        try {
            com.bumptech.glide.Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .placeholder(R.drawable.no_image)
                .centerCrop()
                .error(R.drawable.no_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imgView)
        } catch (e: java.lang.Exception) {
        }
    }


    /**
     * Sends the chosen apps as text to one target package through a chooser. Each app gets a
     * label, its name and a store details link built from its package id, and a footer then names
     * this app and gives its own store link.
     */
    @JvmStatic fun shareApps(
        mContext: Context, actionString: String, packageName: String, mimeType: String, body: ArrayList<AppInfo>
    ) {
        val pm = mContext.packageManager
        try {

            val share = Intent(actionString)
            share.type = mimeType
            share.setPackage(packageName)

            // Share any text message
            var shareBody = ""
            // Example for apps A and B: two blocks split by a blank line, then the footer. An
            // empty list leaves the body empty.
            if (!body.isEmpty()) {
                for (i in body.indices) {
                    if (i > 0) shareBody += "\n"
                    shareBody += (mContext.resources.getString(R.string.google_play_link) + " " +
                            body.get(i).appName + "\n" +
                            "https://play.google.com/store/apps/details" + "?" +
                            "id=" + body.get(i).packageName + "\n")
                }
                shareBody += "\n" +
                        mContext.resources.getString(R.string.sent_from) + "\n" +
                        mContext.resources.getString(R.string.appname) + " :https://play.google.com/store/apps/details" + "?id=" + mContext.packageName
            }

            // The subject names the first app and appends the n_more string when there is more
            // than one. An empty list makes body[0] throw; the catch then swallows it and nothing
            // is shared.
            val shareMSG = if (body.size > 1) {
                body[0].appName + " " + mContext.resources.getString(R.string.n_more)
            } else body[0].appName!!

            share.putExtra(
                Intent.EXTRA_SUBJECT,
                mContext.resources.getString(R.string.google_play_link) + " " + shareMSG
            )
            share.putExtra(Intent.EXTRA_TEXT, shareBody)
            mContext.startActivity(
                Intent.createChooser(
                    share, mContext.resources.getString(R.string.share_with)
                )
            )
        } catch (e: Exception) {
        }
    }


    @JvmStatic fun loadImageInto(model: Any?, imgView: ImageView) {
        // Uses the view's own context, so callers need no separate context.
        loadImageWithPlaceholder(imgView.context, model, imgView)
    }


    /**
     * Fills codeSize, cacheSize, dataSize, size and isSizeCalculated on the given AppInfo. On API
     * 26 and up this happens synchronously. Below that it happens later, when the platform calls
     * CacheSizeObserver, so callers must not read the fields straight after this returns.
     */
    @JvmStatic fun fetchAppStorageStats(context: Context?, app: AppInfo, pm: PackageManager, packageName: String) {
        if (context == null) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val storageStatsManager =
                context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
            val sm = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
            // Each volume's result overwrites the fields, so the last volume queried without an
            // error decides the values.
            val volumes = sm.storageVolumes
            val myUser = Process.myUserHandle()
            var stats: StorageStats? = null
            for (storageVolume in volumes) {
                try {
                    val rawUserId = storageVolume.uuid
                    // A blank volume id means the primary volume, UUID_DEFAULT. An id that
                    // UUID.fromString rejects also falls back to it, so the same numbers can be
                    // queried more than once.
                    val storageUuid: UUID = if (InputUtils.isBlankText(rawUserId)) {
                        StorageManager.UUID_DEFAULT
                    } else {
                        try {
                            UUID.fromString(rawUserId)
                        } catch (ex: java.lang.Exception) {
                            // fall back to default
                            StorageManager.UUID_DEFAULT
                        }
                    }
                    // Querying another package needs usage access (see hasUsageStatsPermission).
                    // Without it the call throws SecurityException, the stack is printed, and the
                    // fields keep their earlier values.
                    stats = storageStatsManager.queryStatsForPackage(
                        storageUuid,
                        packageName,
                        myUser
                    )

                    app.codeSize = (stats.appBytes)
                    app.cacheSize = stats.cacheBytes
                    app.dataSize = stats.dataBytes
                    // dataBytes already includes cacheBytes, so cache is not added again.
                    app.size = (stats.dataBytes + stats.appBytes)
                    app.externalTotalSize = 0L
                    app.isSizeCalculated = true
                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                }
            }


        } else {
            // below 26

            val pmMethods = pm.javaClass
            // Look up the hidden getPackageSizeInfo method by reflection
            var getPackageSizeInfo: Method? = null
            try {
                // getPackageSizeInfo is a hidden PackageManager method found by reflection. If it
                // is absent the method returns without touching the AppInfo.
                getPackageSizeInfo = pmMethods.getMethod(
                    "getPackageSizeInfo",
                    String::class.java,
                    Class.forName("android.content.pm.IPackageStatsObserver")
                )
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
                return
            }

            try {
                // The observer gets the stats on a binder thread. Access and invocation failures
                // are swallowed, and the AppInfo then stays unfilled.
                getPackageSizeInfo!!.invoke(pm, packageName, CacheSizeObserver(app))
            } catch (e: IllegalAccessException) {

            } catch (e: InvocationTargetException) {

            }
        }
    }


    // method to load thumbnail
    @JvmStatic fun loadThumbnail(
        mContext: Context,
        imageUrl: File,
        width: Int?,
        height: Int?,
        imgView: ImageView
    ) {
        // width and height must not be null, because !! throws outside any try. override decodes
        // to that size before centerCrop.
        val requestOptions = com.bumptech.glide.request.RequestOptions().override(width!!, height!!)

        com.bumptech.glide.Glide.with(mContext)
            .asBitmap()
            .load(imageUrl)
            .apply(requestOptions)
            .centerCrop()
            .into(imgView)
    }



    @JvmStatic fun hasUsageStatsPermission(context: Context?): Boolean {
        if (context == null) return false
        // checkOpNoThrow reports the app-op mode for this app's uid without throwing.
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = appOps.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), context.packageName
        )
        // MODE_DEFAULT means the app op decides nothing, so the manifest permission check is used
        // on API 23 and up; below that, default counts as granted. Every other mode is granted
        // only when it is MODE_ALLOWED. A null context gives false.
        if (mode == AppOpsManager.MODE_DEFAULT) {
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) true
            else context.checkCallingOrSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED
        } else return mode == AppOpsManager.MODE_ALLOWED
    }


    @JvmStatic fun openImageViewer(
        mContext: Context?,
        fileList: ArrayList<String>,
        positionType: Int?,
    ): Boolean {
        try {
            // The file list travels through the shared static field and not as an intent extra; it
            // is replaced on every call.
            pendingImageFiles = fileList
            val intent = Intent(mContext, ImageViewerActivity::class.java)
            intent.putExtra(StoragePaths.positionKey, positionType)
            intent.putExtra("ARG_SHOW_DELETE_BUTTON", true)
            // Launched with request code 1002 and the delete-button flag set to true. Any
            // exception gives false.
            launchForResult(mContext, intent, 1002)
            return true
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return false
    }




    @JvmStatic fun isContactExists(context: Context, number: String): Boolean {
        // PhoneLookup matches numbers in the platform's phone-number form, not as exact strings.
        // The number is URI-encoded so characters such as "+" or "#" survive in the path.
        val lookupUri = Uri.withAppendedPath(
            PhoneLookup.CONTENT_FILTER_URI,
            Uri.encode(number)
        )
        val mPhoneNumberProjection: Array<String> = arrayOf(
            PhoneLookup._ID, PhoneLookup.NUMBER, PhoneLookup.DISPLAY_NAME
        )
        val cur: Cursor? = queryContent(
            context.contentResolver,
            lookupUri,
            mPhoneNumberProjection,
            null,
            null,
            null
        )
        try {
            // One matching row is enough for true. The finally closes the cursor on every path.
            if (cur!!.moveToFirst()) {
                return true
            }
        } finally {

            cur?.close()
        }
        return false
    }




    @JvmStatic fun openAppSettings(activity: Activity?, pkgName: String?) {
        // A blank package name does nothing. NEW_TASK lets the settings screen start in its own
        // task, and a null activity starts nothing.
        if (InputUtils.isBlankText(pkgName)) return
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:$pkgName")
        )
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity?.startActivity(intent)
    }


    @JvmStatic fun decodeString(str: String?): String {
        var decoded = ""
        try {
            if (str != null) {
                // Turns text that was decoded as ISO-8859-1 back into UTF-8 by taking its bytes
                // again. Example: "Ã©" gives the bytes C3 A9 and becomes "é". A null input returns
                // "".
                decoded = String(str.toByteArray(charset("ISO-8859-1")), charset("UTF-8"))
            }
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        Log.v("decodeString ", decoded)
        return decoded
    }


    @JvmStatic fun openAppDetailsSettings(mContext: Context, pkgName: String?) {
        // No NEW_TASK flag is added, so the caller should pass an Activity context.
        if (InputUtils.isBlankText(pkgName)) return
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.parse("package:$pkgName")
        mContext.startActivity(intent)
    }


    @JvmStatic fun deleteContactById(context: Context?, contactId: String): Boolean {
        if (context == null) return false
        val cpo = ArrayList<ContentProviderOperation>()

        val resolver: ContentResolver = context.contentResolver
        // Deletes every raw contact under the given aggregate contact id, which removes the
        // contact as a whole.
        cpo.add(
            ContentProviderOperation.newDelete(ContactsContract.RawContacts.CONTENT_URI)
                .withSelection(ContactsContract.RawContacts.CONTACT_ID + " = ?", arrayOf(contactId))
                .build()
        )
        try {
            val contentProviderResults: Array<ContentProviderResult> =
                resolver.applyBatch(ContactsContract.AUTHORITY, cpo)

            // The batch holds one operation, so a batch that applies returns one result and true
            // even when no row matched.
            if (contentProviderResults.size > 0) {
                return true
            }
        } catch (e: RemoteException) {
            e.printStackTrace()
        } catch (e: OperationApplicationException) {
            e.printStackTrace()
        }
        return false
    }



    @JvmStatic fun openContactDetails(context: Context?, contactId: Long, lookUpKey: String) {
        val uri = ContactsContract.Contacts.getLookupUri(contactId, lookUpKey)
        val intent = Intent(Intent.ACTION_VIEW)
        // The lookup URI is built from both the id and the lookup key, so the contact can be
        // resolved even after its row id changes.
        intent.setDataAndType(
            uri,
            ContactsContract.Contacts.CONTENT_ITEM_TYPE
        )
        // Extra read by the contacts editor: after a save it finishes and comes back here.
        intent.putExtra("finishActivityOnSaveCompleted", true)
        context?.startActivity(intent)
    }



    @JvmStatic fun loadContactsFromPrefs(
        prefs: AppPreferences, lookUpKey: java.util.ArrayList<String>
    ) {
        // An empty or missing preference makes JSONArray("") throw JSONException; the trace is
        // printed and nothing changes.
        val CONTACTS_STRING = prefs.preferences.getString("contact_json_data", "")
        try {
            var contactsJSONObject = JSONArray(CONTACTS_STRING)
            if (contactsJSONObject.length() != 0) {
                // Entries whose lookUPKey appears in the list are removed. parseContactsJson then
                // rebuilds the saved contact list and also writes the trimmed JSON back under the
                // same key.
                contactsJSONObject = removeContactsWithKeys(contactsJSONObject, lookUpKey)
                parseContactsJson(prefs, contactsJSONObject)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


    @JvmStatic fun deleteRecursively(fileOrDirectory: File) {
        // Depth-first: children are deleted before their parent, because File.delete fails on a
        // directory that is not empty. The delete results are ignored.
        if (fileOrDirectory.isDirectory) for (child in fileOrDirectory.listFiles()) deleteRecursively(
            child
        )
        fileOrDirectory.delete()
    }

    @JvmStatic fun openAppInfoSettings(context: Context?) {
        val i = Intent()
        i.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // Builds "package:<this app's package>", so settings open on this app's own details page.
        i.data = Uri.fromParts("package", context?.packageName, null)
        context?.startActivity(i)
    }


    @JvmStatic fun deleteFileOrDirectory(fileOrDirectory: File): Boolean {
        var isDeleted = false
        try {
            // Children go first through deleteRecursively. Only the result of deleting the top
            // entry is returned, and any exception gives false.
            if (fileOrDirectory.isDirectory) {
                for (child in fileOrDirectory.listFiles()!!) deleteRecursively(child)
            }
            isDeleted = fileOrDirectory.delete()
        } catch (e: Exception) {
        }
        return isDeleted
    }




    @JvmStatic fun removeContactsWithKeys(
        contactsJSONObject: JSONArray, lookupKeysSet: java.util.ArrayList<String>
    ): JSONArray {
        try {
            // Looks for the first entry whose lookUPKey is in the set.
            for (i in 0 until contactsJSONObject.length()) {
                if (lookupKeysSet.contains(contactsJSONObject.getJSONObject(i).getString("lookUPKey"))) {
                    // Removing shifts later indices, so after each removal the scan restarts by
                    // recursion. Example: keys [b] with [a, b, c, b] gives [a, c, b] and then [a,
                    // c]. The array passed in is changed in place and returned. An entry without
                    // lookUPKey throws; the catch returns the array as processed so far.
                    contactsJSONObject.remove(i)
                    return removeContactsWithKeys(contactsJSONObject, lookupKeysSet)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return contactsJSONObject
    }

    // Maps a file name extension to a file category code
    @JvmStatic fun getFileTypeCode(file: File): Int {
        // Codes: 0 audio, 1 video, 2 image, 3 apk, 4 document (pdf, txt, doc, docx), 5 zip, 6 gif,
        // 7 everything else, db included. Matching ignores case, so "Clip.MP4" gives 1. These
        // codes differ from the positions used by getCategoryLabel.
        val name = file.name

        if (name.endsWith(".pdf", true))
            return 4

        if (name.endsWith(".txt", true))
            return 4

        if (name.endsWith(".doc", true))
            return 4

        if (name.endsWith(".docx", true))
            return 4


        if (name.endsWith(".pdf", true))
            return 4

        if (name.endsWith(".gif", true))
            return 6


        if (name.endsWith(".zip", true))
            return 5

        if (name.endsWith(".apk", true))
            return 3

        if (name.endsWith(".jpg", true) ||
            name.endsWith(".jpeg", true) ||
            name.endsWith(".png", true) ||
            name.endsWith(".bmp", true)
        ) return 2

        if (name.endsWith(".mkv", true) ||
            name.endsWith(".mp4", true) ||
            name.endsWith(".mov", true) ||
            name.endsWith(".3gp", true)
        ) return 1

        if (name.endsWith(".ogg", true) ||
            name.endsWith(".mp3", true) ||
            name.endsWith(".wav", true)
        ) return 0

        if (name.endsWith(".db", true))
            return 7

        return 7
    }


    @JvmStatic fun rotateBitmapByOrientation(orientation: Int, bitmap: Bitmap): Bitmap {
        val matrix = Matrix()

        // Maps an EXIF orientation value to the matrix that shows the image upright. Mirrored
        // cases pair a rotation with a horizontal flip.
        when (orientation) {
            ExifInterface.ORIENTATION_NORMAL -> {
                println("ORIENTATION_NORMAL" + orientation)
                return bitmap
            }
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> {
                matrix.setScale(-1f, 1f)
                println("ORIENTATION_FLIP_HORIZONTAL" + orientation)
            }
            ExifInterface.ORIENTATION_ROTATE_180 -> {
                matrix.setRotate(180f)
            }
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                matrix.setRotate(180f)
                matrix.postScale(-1f, 1f)
            }
            // TRANSPOSE is a 90° rotation followed by a horizontal mirror, and TRANSVERSE the same
            // with -90°.
            ExifInterface.ORIENTATION_TRANSPOSE -> {
                matrix.setRotate(90f)
                matrix.postScale(-1f, 1f)
            }
            ExifInterface.ORIENTATION_ROTATE_90 -> {
                matrix.setRotate(90f)
            }
            ExifInterface.ORIENTATION_TRANSVERSE -> {
                matrix.setRotate(-90f)
                matrix.postScale(-1f, 1f)
            }
            ExifInterface.ORIENTATION_ROTATE_270 -> {
                matrix.setRotate(-90f)
            }
            else -> return bitmap
        }

        // Returns a new bitmap with filtering on and leaves the original to the caller. NORMAL and
        // unknown orientations return the input unchanged.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }


    /**
     * Plays the fade-in animation on the view and sets its visibility.
     *
     * @param mContext
     * @param view
     * @param visibilityType
     */
    @JvmStatic fun fadeInView(mContext: Context, view: View, visibilityType: Int) {
        // The loaded animation's duration is overridden to 500 ms. fillAfter keeps the final frame
        // once it ends.
        val fadeIn = AnimationUtils.loadAnimation(mContext, R.anim.fade_in)
        fadeIn.duration = 500
        fadeIn.fillAfter = true
        view.startAnimation(fadeIn)
        // Visibility is set at once, while the animation starts, and not when the animation
        // finishes.
        view.visibility = visibilityType
    }


    @JvmStatic fun saveContactsToSim(context: Context?, contact: java.util.ArrayList<ContactWithRelations>) {
        if (context == null) return
        // The SIM phonebook provider. Each inserted row holds a tag (the name) and one number.
        val simUri = Uri.parse("content://icc/adn")
        try {
            if (!contact.isNullOrEmpty()) {
                for (i in contact.indices) {
                    val name = contact[i].contact.displayName

                    var number = ""
                    for (j in contact[i].websites.indices) {
                        // number grows as "n1 ,n2 ," and a phone is skipped when it already
                        // appears anywhere in that text. Example: after "5551234" has been added,
                        // both a repeat and the shorter "1234" are skipped.
                        if (!number.contains(contact[i].websites[j].phoneNumber!!)) {

                            number += contact[i].websites[j].phoneNumber + " ,"
                            val values = ContentValues()
                            values.put("tag", name)
                            values.put("number", contact[i].websites[j].phoneNumber)
                            val displayName = name + " : " + contact[i].websites[j].toString()
                            // If insert returns null, !! throws and the catch ends the loop, so
                            // later numbers and contacts are not written. A null phoneNumber stops
                            // the loop the same way.
                            context.contentResolver.insert(simUri, values)!!
                            // Tells observers of the SIM URI that its contents changed.
                            context.contentResolver.notifyChange(simUri, null)
                        }
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Plays the fade-out animation on the view and sets its visibility.
     *
     * @param mContext
     * @param view
     * @param visibilityType
     */
    @JvmStatic fun fadeOutView(mContext: Context, view: View, visibilityType: Int) {
        // Mirror of fadeInView with the fade-out animation; the given visibility is applied at
        // once and does not wait for the fade.
        val fadeOut = AnimationUtils.loadAnimation(mContext, R.anim.fade_out)
        fadeOut.duration = 500
        fadeOut.fillAfter = true
        view.startAnimation(fadeOut)
        view.visibility = visibilityType

    }


    /**
     * Returns readable descriptions of what the given permissions allow,
     * ex: can access your location, may cost you money, can access contact
     *
     * @param mContext
     * @param pcname
     * @param permissions
     * @return
     */
    @JvmStatic fun getPermissionDescriptions(
        mContext: Context, pcname: String, permissions: List<String>?
    ): List<String> {
        // Turns permissions into readable phrases, at most one per group, in the order each group
        // is first met; names match ignoring case. A null list gives an empty one.
        val descriptions = ArrayList<String>()
        if (permissions == null) return descriptions
        for (permission in permissions) {
            if (permission.equals(
                    Manifest.permission.READ_CONTACTS, ignoreCase = true
                )
            ) if (descriptions.contains(mContext.getString(R.string.access_contact)) == false) descriptions.add(
                "Can access your contacts"
            )
            if (permission.equals(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, ignoreCase = true
                )
            ) if (descriptions.contains("Can access your files") == false) descriptions.add(
                "Can access your files"
            )
            if (permission.equals(
                    Manifest.permission.READ_EXTERNAL_STORAGE, ignoreCase = true
                )
            ) if (descriptions.contains("Can access your files") == false) descriptions.add(
                "Can access your files"
            )
            if (permission.equals(
                    Manifest.permission.ACCESS_FINE_LOCATION, ignoreCase = true
                )
            ) if (descriptions.contains("Can access your location") == false) descriptions.add(
                "Can access your location"
            )
            if (permission.equals(
                    Manifest.permission.ACCESS_COARSE_LOCATION, ignoreCase = true
                )
            ) if (descriptions.contains("Can access your location") == false) descriptions.add(
                "Can access your location"
            )
            if (permission.equals(
                    Manifest.permission.INTERNET, ignoreCase = true
                )
            ) if (descriptions.contains(mContext.getString(R.string.cost_money)) == false) descriptions.add(
                "May cost you money"
            )
            if (permission.equals(
                    Manifest.permission.CALL_PHONE, ignoreCase = true
                )
            ) if (descriptions.contains(mContext.getString(R.string.cost_money)) == false) descriptions.add(
                "May cost you money"
            )
            if (permission.equals(
                    Manifest.permission.SEND_SMS, ignoreCase = true
                )
            ) if (descriptions.contains(mContext.getString(R.string.cost_money)) == false) descriptions.add(
                "May cost you money"
            )
            if (permission.equals(
                    Manifest.permission.RECEIVE_SMS, ignoreCase = true
                )
            ) if (descriptions.contains(mContext.getString(R.string.access_messages)) == false) descriptions.add(
                "Has access to your messages"
            )
            // MANAGE_ACCOUNTS is matched as a string because it has no Manifest constant.
            if (permission.equals(
                    Manifest.permission.GET_ACCOUNTS, ignoreCase = true
                ) || permission.equals(
                    "android.permission.MANAGE_ACCOUNTS", ignoreCase = true
                )
            ) if (descriptions.contains(mContext.getString(R.string.access_account)) == false) descriptions.add(
                "Can access your accounts"
            )
        }
        return descriptions
    }


    @JvmStatic fun getEmbeddedAlbumArt(context: Context?, uri: Uri): Bitmap? {
        var bitmap: Bitmap? = null
        val mmr = MediaMetadataRetriever()
        val options = BitmapFactory.Options()
        try {
            // The retriever reads embedded cover art from the media at the Uri. Any failure, or a
            // file without a picture, gives null.
            mmr.setDataSource(context, uri)
            val data = mmr.embeddedPicture
            if (data != null) {
                bitmap = BitmapFactory.decodeByteArray(
                    data,
                    0,
                    data.size,
                    options
                )

            }
        } catch (e: Exception) {

        }

        // Release runs on every path, because the catch swallows each Exception thrown above.
        mmr.release()
        return bitmap
    }


    /**
     * Shows the value as percent text and animates the progress bar from 0 to the value
     *
     * @param value
     * @param pb
     * @param textView
     */
    @JvmStatic fun animateProgressBar(value: Int?, pb: ProgressBar?, textView: TextView?) {
        // Example: 75 shows "75%". A null value throws at the !!.
        textView?.setText(value!!.toString() + "%")
        // ObjectAnimator calls setProgress on the bar with values going from 0 to the value,
        // linearly over one second.
        val animation = ObjectAnimator.ofInt(pb, "progress", 0, value!!)
        animation.duration = 1000 //in milliseconds
        animation.interpolator = LinearInterpolator()
        animation.start()
    }

    @JvmStatic fun getEmbeddedAlbumArtFromFile(context: Context?, file: File): Bitmap? {
        val realUri = Uri.fromFile(file)
        return getEmbeddedAlbumArt(context, realUri)
    }




    @SuppressLint("WrongConstant")
    @JvmStatic fun shareFilesAsMultiple(
        context: Context?, activity: Activity, model: ArrayList<File>
    ) {
        if (context == null) return
        val listImageUris = ArrayList<Uri>()
        if (!model.isEmpty()) {
            // On API 24 and up every file becomes a FileProvider content URI through the
            // application instance; a file outside the provider's roots throws and stops the
            // share. Below 24, plain file URIs are used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                for (i in model.indices) {
                    listImageUris.add(
                        FileProvider.getUriForFile(
                            AppController.ensureInstance(),
                            "landatro.device.manager.pro.com.vansuita.pickimage.provider", model.get(i)
                        )
                    )
                }
            } else {
                for (i in model.indices) {
                    listImageUris.add(Uri.fromFile(model[i]))
                }
            }
        }
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
        intent.type = "*/*"
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, listImageUris)
        intent.putExtra(Intent.EXTRA_RETURN_RESULT, true)
        // Request code 12 carries the result back to the activity's onActivityResult.
        activity.startActivityForResult(
            Intent.createChooser(intent, context.getString(R.string.share_with)), 12
        )
    }


    /**
     * Get the device's Android ID
     *
     * @param context
     * @return
     */
    @JvmStatic fun getAndroidId(context: Context?): String {
        // ANDROID_ID is a 64-bit value shown as hex. On API 26 and up it differs per app signing
        // key and user.
        val androidID: String = Settings.Secure.getString(
            context?.contentResolver, Settings.Secure.ANDROID_ID
        )
        return androidID
    }


    /**
     * show Uninstall notification
     *
     * @param mContext
     */
    @JvmStatic fun showUninstallReminder(mContext: Context) {
        val manager = mContext.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
        // Tapping opens SplashActivity2; SINGLE_TOP reuses the instance if it is already on top.
        val intent = Intent(mContext, SplashActivity2::class.java)
        intent.addFlags(
            Intent.FLAG_ACTIVITY_SINGLE_TOP
        )
        val largeIcon = BitmapFactory.decodeResource(mContext.resources, R.drawable.icon)
        // High priority with a big-text style, so the full app name shows when expanded.
        val b = NotificationCompat.Builder(mContext)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(mContext.resources.getString(R.string.appname))
            .setPriority(Notification.PRIORITY_HIGH).setLargeIcon(largeIcon).setStyle(
                NotificationCompat.BigTextStyle().bigText(
                    mContext.resources.getString(R.string.appname)
                )
            ).setContentText(mContext.resources.getString(R.string.uninstall_unused_app))
        // The notification stays after a tap. FLAG_CANCEL_CURRENT swaps any earlier PendingIntent
        // for this one.
        b.setAutoCancel(false)
        b.setContentIntent(
            PendingIntent.getActivity(
                mContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT
            )
        )
        val n = b.build()
        // FLAG_ONGOING_EVENT stops the user from swiping it away; only code can remove it, for
        // example cancelNotification with id 0.
        n.flags = n.flags or Notification.FLAG_ONGOING_EVENT
        n.defaults = n.defaults or Notification.DEFAULT_LIGHTS
        // Id 0 means a later call replaces this notification and does not add a second one.
        manager.notify(0, n)


    }


    /**
     * Get the name of the Build.VERSION_CODES field that matches
     * the running SDK level
     */
    @JvmStatic fun getCurrentAndroidVersionName(): String? {
        // Reads every public field of Build.VERSION_CODES by reflection.
        val fields = Build.VERSION_CODES::class.java.fields
        var codeName: String? = null
        for (field in fields) {
            var fieldValue = -1
            val fieldName = field.name
            try {
                // The fields are static, so the object argument is ignored. A field that is not an
                // int throws, is printed, and keeps -1.
                fieldValue = field.getInt(
                    Any()
                )
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
            // The last field whose value equals SDK_INT wins. Example: on SDK 29 the result is
            // "Q". No match gives null.
            if (fieldValue == Build.VERSION.SDK_INT) codeName = fieldName
        }
        return codeName
    }

    /**
     * Show a short Snackbar
     *
     * @param mContext
     * @param message
     * @param parentview
     */
    @JvmStatic fun showSnackbar(mContext: Context, message: String, parentview: LinearLayout) {
        // The background is set on the snackbar's root view. The text view is found by the
        // snackbar library's own id, reached through the app's R class.
        val snackbar = Snackbar.make(parentview, message, Snackbar.LENGTH_SHORT)
        val snackbarView = snackbar.view
        snackbarView.setBackgroundColor(
            mContext.resources.getColor(R.color.black_light)
        )
        val textView = snackbarView.findViewById<View>(landatro.device.manager.pro.R.id.snackbar_text) as TextView
        textView.setTextColor(mContext.resources.getColor(R.color.white))
        snackbar.show()
    }

    /**
     * Position 1 maps to thumbs, 2 to cache, 3 to apk, 4 to process and 5 to temp files. Any other
     * value, including null, gives the empty label.
     */
    @JvmStatic fun getCategoryLabel(context: Context, position: Int?): String {
        var name: String? = null
        when (position) {
            1 -> name = context.getString(R.string.thumbs)
            3 -> name = context.getString(R.string.apk)
            4 -> name = context.getString(R.string.process)
            2 -> name = context.getString(R.string.cache)
            5 -> name = context.getString(R.string.temp_files)
            else -> name = context.getString(R.string.empty)
        }

        return name ?: ""
    }

    @JvmStatic fun showToast(context: Context?, message: String?) {
        // A null context does nothing. Exceptions are swallowed, for example from calling off a
        // thread without a Looper.
        try {
            if (context != null) {
                Toast.makeText(
                    context, message, Toast.LENGTH_SHORT
                ).show()
            }
        } catch (e: Exception) {
        }
    }


    @JvmStatic fun getRandomColor(): Int {
        val random = Random()
        // Alpha is always 255, so the color is opaque; each channel is drawn uniformly from 0 to
        // 255.
        return Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256))
    }


    /**
     * To get the sort method title type
     *
     * @return
     */
    @JvmStatic fun getSortOrderCode(defualtByWhichType: String, byWhichOrder: String): String {
        // Maps a sort field and direction, ignoring case, to a short code. Example: ("Size",
        // "DESC") gives "ls" and ("date", "asc") gives "new". "cache" and "cacheSize" are treated
        // the same; any other pair gives "".
        return if (defualtByWhichType.equals(
                "name", ignoreCase = true
            ) && byWhichOrder.equals("asc", ignoreCase = true)
        ) "az" else if (defualtByWhichType.equals(
                "name", ignoreCase = true
            ) && byWhichOrder.equals("desc", ignoreCase = true)
        ) "za" else if (defualtByWhichType.equals(
                "size", ignoreCase = true
            ) && byWhichOrder.equals("asc", ignoreCase = true)
        ) "sl" else if (defualtByWhichType.equals(
                "size", ignoreCase = true
            ) && byWhichOrder.equals("desc", ignoreCase = true)
        ) "ls" else if (defualtByWhichType.equals(
                "date", ignoreCase = true
            ) && byWhichOrder.equals("asc", ignoreCase = true)
        ) "new" else if (defualtByWhichType.equals(
                "date", ignoreCase = true
            ) && byWhichOrder.equals("desc", ignoreCase = true)
        ) "old" else if ((defualtByWhichType.equals(
                "cache", ignoreCase = true
            ) || defualtByWhichType.equals("cacheSize", ignoreCase = true)) && byWhichOrder.equals(
                "asc", ignoreCase = true
            )
        ) "low" else if ((defualtByWhichType.equals(
                "cache", ignoreCase = true
            ) || defualtByWhichType.equals("cacheSize", ignoreCase = true)) && byWhichOrder.equals(
                "desc", ignoreCase = true
            )
        ) "high" else ""
    }

    /**
     * change the color of the text with respect to html rule
     *
     * @param text
     * @param color
     * @return
     */
    @JvmStatic fun colorizeText(text: String, color: String): String {
        // Example: ("Hi", "#ff0000") gives <font color=#ff0000>Hi</font>, meant for HTML
        // rendering. The color is inserted without quotes.
        return "<font color=$color>$text</font>"
    }


    @JvmStatic fun splitByRegex(str: String, format: String): List<String> {
        // format is a regular expression, so "." would split at every character. Trailing empty
        // pieces are dropped and leading ones kept: "a,b,," gives [a, b] and ",a" gives ["", a].
        // The list has a fixed size.
        return Arrays.asList(*str.split(format.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray())
    }



    @JvmStatic fun getContactPhoto(context: Context?, model: ContactWithRelations): ByteArray? {
        try {
            if (!model.contact.rawId.isNullOrEmpty()) {
                // rawId is appended to Contacts.CONTENT_URI as a contact id. A non-numeric value
                // throws NumberFormatException, which the catch turns into null.
                val contentUri: Uri =
                    ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, model.contact.rawId!!.toLong())
                // true asks for the high-resolution photo when one exists.
                val photoStream = ContactsContract.Contacts.openContactPhotoInputStream(
                    context?.contentResolver,
                    contentUri, true
                )

                if (photoStream != null) {
                    // use closes the stream whether or not decoding works. A null bitmap falls
                    // through to null.
                    val bitmap = photoStream.use { BitmapFactory.decodeStream(it) }
                    bitmap?.let {
                        val writeToStream = org.apache.commons.io.output.ByteArrayOutputStream()
                        // Re-encodes at JPEG quality 100, so the bytes match the JPEG type that
                        // exportContactsToVcf gives the PHOTO property.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, writeToStream)
                        return writeToStream.toByteArray()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


    /**
     * Rebuilds ContactWithRelations from the stored JSON, then saves the list and the JSON string
     * back to preferences. Each array key read with getJSONArray is required, so one contact
     * without it throws; the catch then aborts the whole parse and nothing is saved. Scalar keys
     * are optional and checked with has.
     */
    @JvmStatic fun parseContactsJson(prefs: AppPreferences, array: JSONArray) {
        try {
            val contacts = ArrayList<ContactWithRelations>()
            if (array.length() != 0) {
                for (i in 0 until array.length()) {
                    val jsonObj: JSONObject = array.getJSONObject(i)
                    val model = ContactWithRelations()

                    // Account entries are stored in the model's notes field.
                    val accountArray = jsonObj.getJSONArray("accountDetails")
                    if (accountArray.length() != 0) {
                        val accounts = ArrayList<Account2>()
                        for (k in 0 until accountArray.length()) {
                            val accObj = accountArray.getJSONObject(k)
                            val account = Account2()
                            if (accObj.has("accountName")) {
                                account.accountName = accObj.getString("accountName")
                            }
                            if (accObj.has("accountType")) {
                                account.accountType = accObj.getString("accountType")
                            }
                            accounts.add(account)
                        }
                        model.notes = accounts
                    }

                    // Address entries go into phones. The keys must keep the spellings shown, such
                    // as "pOBox" and "cityY", to match the stored data.
                    if (jsonObj.getJSONArray("addressDetails").length() != 0) {
                        val addressArray = jsonObj.getJSONArray("addressDetails")
                        val addresses = ArrayList<Address2>()
                        for (k in 0 until addressArray.length()) {
                            val accObj = addressArray.getJSONObject(k)
                            val address = Address2()
                            if (accObj.has("address")) {
                                address.address = accObj.getString("address")
                            }
                            if (accObj.has("addressType")) {
                                address.addressType = accObj.getString("addressType")
                            }
                            if (accObj.has("pOBox")) {
                                address.poBox = accObj.getString("pOBox")
                            }
                            if (accObj.has("cityY")) {
                                address.city = accObj.getString("cityY")
                            }
                            if (accObj.has("state")) {
                                address.state = accObj.getString("state")
                            }
                            if (accObj.has("postCode")) {
                                address.postCode = accObj.getString("postCode")
                            }
                            if (accObj.has("county")) {
                                address.county = accObj.getString("county")
                            }
                            addresses.add(address)
                        }
                        model.phones = addresses
                    }

                    if (jsonObj.has("email")) {
                        model.contact.email = jsonObj.getString("email")
                    }
                    if (jsonObj.has("emailType")) {
                        model.contact.emailType = jsonObj.getString("emailType") ?: ""
                    }

                    // Email entries go into groups, which the vCard export writes as EMAIL.
                    val emailArray = jsonObj.getJSONArray("emailsDetails")
                    if (emailArray.length() != 0) {
                        val emails = ArrayList<Email2>()
                        for (k in 0 until emailArray.length()) {
                            val emailObj = emailArray.getJSONObject(k)
                            val email = Email2()
                            if (emailObj.has("emailName")) {
                                email.emailName = emailObj.getString("emailName")
                            }
                            if (emailObj.has("emailType")) {
                                email.emailType = emailObj.getString("emailType")
                            }
                            emails.add(email)
                        }
                        model.groups = emails
                    }

                    // Event dates are kept as text. The export parses them with parseDate, so they
                    // need the yyyy-MM-dd form.
                    val eventArray = jsonObj.getJSONArray("eventDetails")
                    if (eventArray.length() != 0) {
                        val events = ArrayList<Event>()
                        for (k in 0 until eventArray.length()) {
                            val eventObj = eventArray.getJSONObject(k)
                            val event = Event()
                            if (eventObj.has("eventDate")) {
                                event.eventDate = eventObj.getString("eventDate")
                            }
                            if (eventObj.has("eventType")) {
                                event.eventType = eventObj.getString("eventType")
                            }
                            events.add(event)
                        }
                        model.events = events
                    }

                    if (jsonObj.has("headerEmailIdDuplicate")) {
                        model.contact.headerEmailIdDuplicate = jsonObj.getLong("headerEmailIdDuplicate")
                    }
                    if (jsonObj.has("headerId")) {
                        model.contact.headerId = jsonObj.getLong("headerId")
                    }
                    if (jsonObj.has("headerIdDuplicate")) {
                        model.contact.headerIdDuplicate = jsonObj.getLong("headerIdDuplicate")
                    }
                    if (jsonObj.has("id")) {
                        model.contact.contactId = jsonObj.getString("id")
                    }

                    // Instant-message entries go into organizations, which the export writes as
                    // IMPP.
                    val imArray = jsonObj.getJSONArray("imDetails")
                    if (imArray.length() != 0) {
                        val instantMessages = ArrayList<InstantMessage>()
                        for (k in 0 until imArray.length()) {
                            val imObj = imArray.getJSONObject(k)
                            val instantMessage = InstantMessage()
                            if (imObj.has("imName")) {
                                instantMessage.imName = imObj.getString("imName")
                            }
                            if (imObj.has("imType")) {
                                instantMessage.imType = imObj.getString("imType")
                            }
                            instantMessages.add(instantMessage)
                        }
                        model.organizations = instantMessages
                    }

                    if (jsonObj.has("contactType")) {
                        model.setContactType(jsonObj.getString("contactType"))
                    }
                    if (jsonObj.has("isSelected")) {
                        model.contact.selected = jsonObj.getBoolean("isSelected")
                    }
                    if (jsonObj.has("itemColor")) {
                        model.contact.itemColor = jsonObj.getInt("itemColor")
                    }
                    if (jsonObj.has("lastTimeContacted")) {
                        model.contact.lastTimeContacted = jsonObj.getLong("lastTimeContacted")
                    }
                    // removeContactsWithKeys matches on this same "lookUPKey" key.
                    if (jsonObj.has("lookUPKey")) {
                        model.setLookUpKey(jsonObj.getString("lookUPKey"))
                    }
                    if (jsonObj.has("name")) {
                        if (jsonObj.getString("name") != null) {
                            model.setName(jsonObj.getString("name"))
                        } else {
                            model.setName("#")
                        }
                    }

                    // Organization entries go into addresses, which the export writes as ORG.
                    val organizationArray = jsonObj.getJSONArray("organizationDetails")
                    if (organizationArray.length() != 0) {
                        val organizations = ArrayList<Organization2>()
                        for (k in 0 until organizationArray.length()) {
                            val orgObj = organizationArray.getJSONObject(k)
                            val organization = Organization2()
                            if (orgObj.has("organizationName")) {
                                organization.organizationName = orgObj.getString("organizationName")
                            }
                            if (orgObj.has("organizationTitle")) {
                                organization.organizationTitle = orgObj.getString("organizationTitle")
                            }
                            organizations.add(organization)
                        }
                        model.addresses = organizations
                    }

                    if (jsonObj.has("phoneId")) {
                        model.contact.phoneId = jsonObj.getString("phoneId")!!
                    }
                    if (jsonObj.has("phoneNo")) {
                        model.contact.phoneNumber = jsonObj.getString("phoneNo")
                    }
                    if (jsonObj.has("rawId")) {
                        model.contact.rawId = jsonObj.getString("rawId")
                    }
                    if (jsonObj.has("setColor")) {
                        model.contact.setColor = jsonObj.getBoolean("setColor")
                    }
                    if (jsonObj.has("sipAddress")) {
                        model.contact.sipAddress = jsonObj.getString("sipAddress") ?: ""
                    }

                    // Typed phone entries go into websites, which both the vCard export and
                    // saveContactsToSim read.
                    val phoneArray = jsonObj.getJSONArray("telephoneDetails")
                    if (phoneArray.length() != 0) {
                        val phones = ArrayList<Telephone2>()
                        for (k in 0 until phoneArray.length()) {
                            val phoneObj = phoneArray.getJSONObject(k)
                            val phone = Telephone2()
                            if (phoneObj.has("phoneId")) {
                                phone.phoneId = phoneObj.getString("phoneId")
                            }
                            if (phoneObj.has("phoneNumber")) {
                                phone.phoneNumber = phoneObj.getString("phoneNumber")
                            }
                            if (phoneObj.has("phoneType")) {
                                phone.phoneType = phoneObj.getString("phoneType")
                            }
                            phones.add(phone)
                        }
                        model.websites = phones
                    }

                    if (jsonObj.has("unusedContactHeaderId")) {
                        model.contact.unusedContactHeaderId = jsonObj.getLong("unusedContactHeaderId")
                    }
                    if (jsonObj.has("version")) {
                        model.contact.version = jsonObj.getInt("version")
                    }

                    // Plain string entries go into tags, which the export writes as URL.
                    val webSiteArray = jsonObj.getJSONArray("webSiteDetails")
                    if (webSiteArray.length() != 0) {
                        val webSites = ArrayList<String>()
                        for (k in 0 until webSiteArray.length()) {
                            webSites.add(webSiteArray.getString(k))
                        }
                        model.tags = webSites
                    }
                    contacts.add(model)
                }
            }
            // Saves the parsed list and also the array passed in, so a trimmed array from
            // loadContactsFromPrefs replaces the stored JSON. An empty array saves an empty list.
            prefs.saveContactList(contacts)
            prefs.editor.putString("contact_json_data", array.toString())
            prefs.editor.apply()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


    /**
     * Same value as getAndroidId, except that a failure here gives "" and does not throw.
     */
    @JvmStatic fun getDeviceToken(mContext: Context): String {
        try {
            return Settings.Secure.getString(
                mContext.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        } catch (e: Exception) {
            return ""
        }

    }


    @JvmStatic fun isDangerousPermission(context: Context?, permission: String): Boolean {
        // Compares, ignoring case, with the dangerous_permission string array. A null context
        // gives false.
        return context?.resources?.getStringArray(R.array.dangerous_permission)
            ?.any { permission.equals(it, true) } ?: false
    }

    @JvmStatic fun daysSince(past: Long): Long {
        val future = System.currentTimeMillis()
        val diff = future - past
        // Whole days, truncated, with the sign dropped, so a future time counts as well. Example:
        // 36 hours ago gives 1.
        return Math.abs(TimeUnit.MILLISECONDS.toDays(diff))
    }

    @JvmStatic fun isNotificationListenerEnabled(context: Context?): Boolean {
        // The secure setting holds flattened ComponentNames separated by colons. If it is absent
        // the result is false.
        val flat = Settings.Secure.getString(
            context?.contentResolver, "enabled_notification_listeners"
        ) ?: return false
       val names = flat.split(":")
        val myListener =
            ComponentName(context!!, MyNotificationListenerService::class.java).flattenToString()
       // Exact match against this app's listener flattened the same way, so a listener from
       // another package or class does not count.
       return names.any { myListener == it }
    }


    /**
     * Sums the byte lengths of all files below dir, recursing into subdirectories. Example: a
     * 1000-byte file plus a subdirectory holding 500 bytes gives 1500.0. A plain file gives its
     * own length; a missing path gives 0.0.
     */
    @JvmStatic fun getFolderSize(dir: File): Double? {
        var size = 0.0
        if (dir.isDirectory) {
            // listFiles returns null for an unreadable directory, which then adds 0.
            val files: Array<File> = dir.listFiles() ?: return 0.toDouble()
            for (i in files.indices) {
                // Recursive call if it's a directory
                if (files.get(i).isFile()) {
                    size += files.get(i).length()
                } else size += getFolderSize(files.get(i))!!
            }
        } else if (dir.isFile()) {
            // Sum the file size in bytes
            size += dir.length()
        }
        return size
    }


    @JvmStatic fun getFileSizeFromPath(fileStr: String): Double? {
        val file: File = File(fileStr)
        var size = 0.0
        if (file.exists() && !file.isDirectory()) {
            size = file.length().toDouble()
        } else if (file.exists() && file.isDirectory()) {
            // For a directory this is File.length() of the directory entry, not the size of its
            // contents; getFolderSize gives the sum. A missing path gives 0.0.
            size = file.length().toDouble()
        }
        return size
    }


    @JvmStatic fun getWifiInfo(mContext: Context): ArrayList<String> {
        val wm = mContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

        val ip: String

        val wifiInfo = wm.connectionInfo
        val ipInt = wifiInfo.ipAddress
        ip = String.format(
            "%d.%d.%d.%d",
            ipInt and 0xff,
            ipInt shr 8 and 0xff,
            ipInt shr 16 and 0xff,
            ipInt shr 24 and 0xff
        )

        val ssid = wifiInfo.ssid
        val speed = wifiInfo.linkSpeed
        val wifiInfoList = ArrayList<String>()
        wifiInfoList.add(ip)
        // Results by position: 0 is the IP, 1 the SSID as WifiInfo reports it (quoted when it is
        // UTF-8 text), 2 the link speed in Mbps.
        wifiInfoList.add(ssid)
        wifiInfoList.add(speed.toString())


        return wifiInfoList
    }

    /**
     * Method which return Wlan Mac Address of device running in wlan0 network devive
     *
     * @param mContext
     * @return Wlan Mac Address
     */
    @JvmStatic fun getWlanMacAddress(mContext: Context): String {
        try {
            // Only the interface named wlan0 is looked at; every other interface is skipped.
            for (nif: NetworkInterface in Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.name.equals("wlan0", ignoreCase = true)) continue
                // wlan0 without a readable hardware address returns "".
                val macBytes: ByteArray = nif.hardwareAddress ?: return ""
                val macText = StringBuilder()
                for (b in macBytes) {
                    // Each byte becomes two lowercase hex digits and a colon, and the trailing
                    // colon is cut afterwards.
                    macText.append(String.format("%02x:", b))
                }
                if (macText.length > 0) {
                    macText.deleteCharAt(macText.length - 1)
                }
                return macText.toString()
            }
        } catch (ignored: Exception) {
        }
        // Returned when there is no wlan0 interface or when the lookup throws.
        return "02:00:00:00:00:00"
    }


    /**
     * Returns "WIFI" or "MOBILE" for the connected network type, or an empty string
     *
     * @param context
     * @return
     */

    @JvmStatic fun getActiveNetworkType(context: Context?): String {
        if (context == null) return ""
        var isMobile = false
        var isWifi = false

        var type: String? = ""
        for (ni in (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).allNetworkInfo) {
            if (ni.typeName.equals("WIFI", true)) {
                if (ni.isConnected) isWifi = true
            }
            if (ni.typeName.equals("MOBILE", true)) {
                if (ni.isConnected) isMobile = true
            }
        }
        // When both are connected, WIFI is reported. A null context, or no connected network of
        // these two types, gives "".
        if (isWifi) {
            type = "WIFI"
        } else if (isMobile) {
            type = "MOBILE"
        }
        return type!!
    }


    @JvmStatic fun getApkPackageName(context: Context?, filePath: String): String {
        // Parses the archive at filePath. A file that is not an APK, or a null context, gives null
        // and so returns "".
        val info = context?.packageManager?.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES)
        var packageName = ""
        if (info != null) {
            packageName = info.packageName
        }
        return packageName
    }


    @JvmStatic fun getApkPackageNameSafe(context: Context?, filePath: String): String {
        // Same lookup as getApkPackageName; a failed parse or a null context returns "".
        val info = context?.packageManager?.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES)
        var packageName = ""
        if (info != null) {
            packageName = info.packageName
        }
        return packageName
    }


    @JvmStatic fun parseDate(dateStr: String): Date? {
        // Parses only the yyyy-MM-dd form, in the default locale and with lenient parsing.
        // Example: "1990-05-17" gives a Date, while "--05-17" throws ParseException and returns
        // null, so exportContactsToVcf skips that event.
        var formatter = SimpleDateFormat("yyyy-MM-dd")
        return try {
            formatter.parse(dateStr)
        } catch (exception: ParseException) {
            exception.printStackTrace()
            null
        }
    }


    @JvmStatic fun getDisplayMetrics(context: Context?): DisplayMetrics {
        val display: Display? =
            (context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager?)?.defaultDisplay
        val metrics = DisplayMetrics()
        // With a null context there is no display, and the metrics stay at their defaults.
        display?.getMetrics(metrics)

        return metrics
    }


    /**
     * Returns the last entry under /storage that is not the primary or emulated storage,
     * or null when external storage is not available
     *
     * @return
     */
    @JvmStatic fun getSdCardPath(): String? {
        // No search takes place unless primary external storage is mounted and is removable or
        // emulated.
        val isStorageAvailable = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED &&
                (Environment.isExternalStorageRemovable() || Environment.isExternalStorageEmulated())
        var sdCardPath: String? = null
        if (isStorageAvailable) {
            try {
                // An unreadable /storage gives null right away.
                val files = File("/storage/").listFiles() ?: return null
                var removableStoragePath: String? = null
                // Keeps the last entry whose name does not contain any of the excluded words. The
                // check below runs again on that kept path for each later entry.
                for (file in files) {
                    val name = file.toString()
                    if (!name.contains("sdcard0") && !name.contains("emulated") &&
                        !name.contains("self") && !name.contains("Private")
                    ) {
                        removableStoragePath = file.toString()
                    }
                    if (removableStoragePath != null) {
                        // Throws for a path that is not a storage volume
                        Environment.isExternalStorageRemovable(File(removableStoragePath))
                    }
                }
                // Reached only when no check threw. Any throw skips this assignment and the result
                // stays null.
                sdCardPath = removableStoragePath
            } catch (e: Exception) {
            }
        }
        return sdCardPath
    }



    @JvmStatic fun getAppCacheDirectory(context: Context): File? {
        // Same path and same condition as getStorageSizes. Returns null when no card is found or
        // the lookup throws.
        if (app.storage.StorageUtils.isSdCardAvailable(context)) {
            try {
                val cacheSizeBytes = app.monitor.data.CoroutineUtils.getExternalStoragePath(context)
                return File(cacheSizeBytes)
            } catch (e: Exception) {
            }
        }
        return null
    }

    // The name the file screens call: opens the file like openFile, its errors unchecked for Java callers.
    @JvmStatic fun openDocument(context: Context?, file: File) = openFile(context, file)


    // Opens the file with a viewer chosen by its extension
    @JvmStatic
    @Throws(IOException::class, IllegalArgumentException::class)
    fun openFile(context: Context?, url: File) {
        // Opens url with an app chosen by its extension. Video goes straight to the in-app player;
        // every other file goes through a chooser, and a plain start is tried if that fails.
        val intent = Intent(Intent.ACTION_VIEW)
        val uriForFile: Uri?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 and up a FileProvider content URI is needed, and read permission is
            // granted to the receiving app.
            uriForFile = try {
                FileProvider.getUriForFile(
                    AppController.ensureInstance(),
                    "landatro.device.manager.pro.com.vansuita.pickimage.provider", url
                )
            } catch (e: Exception) {
                null
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            // Below API 24 a file URI string is built from the path.
            uriForFile = Uri.parse(File("file://$url").toString())
        }
        // A path the provider cannot map returns silently, without opening anything.
        if (uriForFile == null) return
        val path = url.toString()
        // The type is picked from substring matches checked in order, so the folder names count
        // too. Example: "/a.pdfs/notes.txt" picks pdf, and "x.docx" is handled by the ".doc"
        // branch.
        if (path.contains(".doc") || path.contains(".docx")) {
            intent.setDataAndType(uriForFile, "application/msword")
        } else if (path.contains(".pdf")) {
            intent.setDataAndType(uriForFile, "application/pdf")
        } else if (path.contains(".ppt") || path.contains(".pptx")) {
            intent.setDataAndType(uriForFile, "application/vnd.ms-powerpoint")
        } else if (path.contains(".xls") || path.contains(".xlsx")) {
            intent.setDataAndType(uriForFile, "application/vnd.ms-excel")
        } else if (path.contains(".zip") || path.contains(".rar")) {
            intent.setDataAndType(uriForFile, "application/zip")
            // Archives are limited to the one package named here; no other app is offered.
            intent.setPackage("landatro.device.manager.pro")
        } else if (path.contains(".rtf")) {
            intent.setDataAndType(uriForFile, "application/rtf")
        } else if (path.contains(".wav") || path.contains(".mp3")) {
            intent.setDataAndType(uriForFile, "audio/x-wav")
        } else if (path.contains(".gif")) {
            intent.setDataAndType(uriForFile, "image/gif")
        } else if (path.contains(".jpg") || path.contains(".jpeg") || path.contains(".png")) {
            intent.setDataAndType(uriForFile, "image/*")
        } else if (path.contains(".txt")) {
            intent.setDataAndType(uriForFile, "text/plain")
        } else if (path.contains(".apk")) {
            intent.setDataAndType(uriForFile, "application/vnd.android.package-archive")
        } else if (path.endsWith(".3gp", true) || path.endsWith(".mkv", true) ||
            path.endsWith(".mpg", true) || path.endsWith(".mpeg", true) ||
            path.endsWith(".mpe", true) || path.endsWith(".mp4", true) ||
            path.endsWith(".avi", true)
        ) {
            // Videos are played by the in-app player
            intent.setDataAndType(uriForFile, "video/*")
            // The package set here does not matter, because VideoPlayerActivity.start gets the URI
            // directly and the method returns before any chooser.
            intent.setPackage("landatro.device.manager.pro")
            VideoPlayerActivity.start(context, uriForFile)
            return
        } else {
            intent.setDataAndType(uriForFile, "*/*")
        }
        try {
            // CLEAR_TOP is added before the chooser starts.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            if (context != null) {
                context.startActivity(Intent.createChooser(intent, context.getString(R.string.open_with)))
            }
        } catch (e: Exception) {
            try {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.setDataAndType(uriForFile, "*/*")
                context?.startActivity(intent)
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }
    }

    /**
     * Receives the result of the reflective getPackageSizeInfo call on a binder thread and writes
     * it into the AppInfo it wraps. Until that happens the AppInfo keeps its earlier values.
     */
    class CacheSizeObserver(private val app: AppInfo) : IPackageStatsObserver.Stub() {
        @Throws(RemoteException::class)
        override fun onGetStatsCompleted(pStats: PackageStats, succeeded: Boolean) {
            app.codeSize =   pStats.codeSize
            app.cacheSize =   pStats.cacheSize
            app.dataSize =   pStats.dataSize
            // Here the data size leaves out cache, so all three parts are added. Example: code 20
            // MB, data 8 MB and cache 3 MB give 31 MB.
            app.size = pStats.cacheSize + pStats.dataSize + pStats.codeSize
            // Only the external cache size goes into externalTotalSize, and getTotalAppMemory adds
            // it on top of size.
            app.externalTotalSize = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) pStats.externalCacheSize else 0
            app.isSizeCalculated = true
        }
    }

}
