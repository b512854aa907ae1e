/*
 * Groups static helpers for installed apps: sharing exported files to one target app, checking
 * whether a package is installed, turning icons into bitmaps and filling an AppInfo with storage
 * sizes. Each method stands alone, except that getAppIcon goes through drawableToBitmap and
 * moreOption forwards to shareFiles. Most failures are caught and printed or dropped, so callers
 * get a fallback bitmap, a false result or an unchanged model instead of an exception. loadAppSize
 * writes into the caller's AppInfo rather than returning a value.
 */
package app.util

import android.app.Activity
import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.PackageStats
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Process
import android.os.storage.StorageManager
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.stats.observer.PackageStatsObserver
import app.device.util.DeviceUtils
import app.files.model.AppInfo
import landatro.device.manager.pro.R
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.UUID

object AppUtils {
    /**
     * Builds one intent aimed at packageName. It carries every file as a FileProvider content URI,
     * a subject naming the apps and a text with a store link built from this app's own package
     * name. list must be non-null and body non-empty. Any exception inside the try block, such as
     * no activity matching the intent, is dropped silently.
     */
    @JvmStatic
    fun shareFiles(
        context: Context?,
        activity: Activity,
        actionString: String,
        packageName: String,
        mimeType: String,
        list: ArrayList<File>?,
        body: ArrayList<AppInfo>
    ) {
        if (context == null) return
        val files = ArrayList<Uri>()
        if (list!!.isNotEmpty()) {
            for (i in 0 until list.size) {
                val p = list[i]
                val uri = FileProvider.getUriForFile(
                    context, "landatro.device.manager.pro.com.vansuita.pickimage.provider", p
                )
                files.add(uri)
            }
        }
        // With several apps only the first is named and the n_more string follows, so three apps
        // give "Alpha " followed by that string. With exactly one app, its name must be non-null.
        val appName:String=if(body.size>1)  "${body[0].appName} ${context.resources.getString(R.string.n_more)}" else body[0].appName!!
        val shareMessage = context.resources.getString(R.string.sent_from) + "\n" + context.resources
            .getString(R.string.appname)+" :https://play.google.com/store/apps/details?id=${context.packageName}"
        try {
            val intent = Intent(actionString)
            intent.setPackage(packageName)
            intent.type = mimeType
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files)
            intent.putExtra(Intent.EXTRA_RETURN_RESULT, true)
            intent.putExtra(
                Intent.EXTRA_SUBJECT,
                "${context.resources.getString(R.string.apk_send_message)} $appName"
            )
            intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            context.startActivity(intent)
        } catch (e: Exception) {
        }
    }

    /**
     * A direct lookup answers first. Only when it reports the package unknown does the slower scan
     * of the shell's package list run, and the result is then whether any collected PackageInfo
     * has the same name.
     */
    @JvmStatic
    fun isPackageInstalled(
        mContext: Context,
        packageName: String
    ): Boolean {
        val mPm = mContext.packageManager
        return try {
            mPm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            val pkgs = ArrayList<PackageInfo?>()
            var reader: BufferedReader? = null
            try {
                val p = Runtime.getRuntime().exec("pm list packages")
                reader = BufferedReader(InputStreamReader(p.inputStream))
                // The loop has no exit condition and ends on the first exception, whether from
                // reading, parsing or a lookup. The catch swallows that exception, and the entries
                // gathered up to then are kept.
                while (true) {
                    val line = reader.readLine()
                    // Keeps the text after the first colon, so "package:com.example" becomes
                    // "com.example". A line without a colon is kept whole, because indexOf returns
                    // -1 and -1 + 1 is 0.
                    val pkg = line.substring(line.indexOf(':') + 1)
                    val pkgInfo =
                        mPm.getPackageInfo(pkg, PackageManager.GET_ACTIVITIES)
                    pkgs.add(pkgInfo)
                }
            } catch (e1: Exception) {
                e1.printStackTrace()
            } finally {
                try {
                    reader?.close()
                } catch (e1: IOException) {
                    e1.printStackTrace()
                }
            }
            pkgs.any { it?.packageName == packageName }
        }
    }

    /**
     * Draws the drawable at its intrinsic size onto a new ARGB_8888 bitmap, setting its bounds to
     * fill the canvas first. A null drawable throws a plain Exception. A drawable with no
     * intrinsic size reports -1, which makes createBitmap throw.
     */
    @JvmStatic
    @Throws(Exception::class)
    fun drawableToBitmap(drawable: Drawable?): Bitmap {
        if (drawable == null) {
            throw Exception()
        }
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Returns the application icon of packageName as a bitmap. When the package is unknown or the
     * conversion fails, it returns ic_not_found rendered the same way, and it returns null when
     * context is null. A null packageName gives a null drawable, which drawableToBitmap rejects,
     * so that case also ends in the fallback.
     */
    @JvmStatic
    fun getAppIcon(context: Context?, packageName: String?): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val pm = context?.packageManager
            val drawable = if (packageName != null && context != null && pm != null) {
                pm.getApplicationIcon(packageName)
            } else null
            bitmap = drawableToBitmap(drawable)
        } catch (e: PackageManager.NameNotFoundException) {
            if (context != null) {
                val drawable = ContextCompat.getDrawable(context, R.drawable.ic_not_found)
                    ?: throw Exception()
                bitmap = Bitmap.createBitmap(
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (context != null) {
                val drawable = ContextCompat.getDrawable(context, R.drawable.ic_not_found)
                    ?: throw Exception()
                bitmap = Bitmap.createBitmap(
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
            }
        }
        return bitmap
    }

    /**
     * Fills aModel with code, cache, data and total sizes for packageName and sets
     * isSizeCalculated. Without usage stats access it returns at once and leaves the model
     * untouched.
     */
    @JvmStatic
    fun loadAppSize(
        context: Context,
        aModel: AppInfo,
        pm: PackageManager,
        packageName: String
    ) {
        if (!DeviceUtils.hasUsageStatsPermission(context)) {
            return
        }
            // From Android O the sizes come from StorageStatsManager. Older versions look up
            // getPackageSizeInfo on the PackageManager by reflection.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val storageStatsManager =
                    context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
                val storageManager =
                    context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
                val storageVolumes = storageManager.storageVolumes
                val user = Process.myUserHandle()
                // Each volume that answers overwrites the model, so the model ends with the values
                // of the last volume that succeeded. A volume that throws is skipped.
                for (storageVolume in storageVolumes) {
                    try {
                        val uuidString = storageVolume.uuid
                        // A null uuid marks the primary shared volume, which StorageStatsManager
                        // addresses by UUID_DEFAULT.
                        val uuid =
                            if (uuidString != null) UUID.fromString(uuidString) else StorageManager.UUID_DEFAULT
                        val stats = storageStatsManager.queryStatsForPackage(
                            uuid,
                            packageName,
                            user
                        )

                        val cacheSize = stats.cacheBytes
                        val dataSize = stats.dataBytes
                        val codeBytes = stats.appBytes
                        aModel.codeSize = codeBytes
                        aModel.cacheSize=cacheSize
                        aModel.dataSize=dataSize
                        // Data already includes cache, so data 10 MB (5 MB of it cache) + code
                        // 40 MB gives 50 MB.
                        aModel.size = dataSize + codeBytes
                        aModel.externalTotalSize = 0
                        aModel.isSizeCalculated=true
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                val getPackageSizeInfoMethod: Method
                try {
                    getPackageSizeInfoMethod = pm.javaClass.getMethod(
                        "getPackageSizeInfo", String::class.java, PackageStatsObserver::class.java
                    )
                } catch (e: NoSuchMethodException) {
                    e.printStackTrace()
                    return
                }
                try {
                    // The sizes arrive through the observer callback, which may run after this
                    // call returns. Readers should therefore check isSizeCalculated instead of
                    // reading the fields right away.
                    getPackageSizeInfoMethod.invoke(
                        pm, packageName,
                        object : PackageStatsObserver.Stub() {
                            override fun onPackageStats(
                                pStats: PackageStats,
                                succeeded: Boolean
                            ) {
                                aModel.codeSize = pStats.codeSize
                                aModel.cacheSize = pStats.cacheSize
                                aModel.dataSize = pStats.dataSize
                                aModel.externalCodeSize = pStats.externalCodeSize
                                aModel.externalCacheSize = pStats.externalCacheSize
                                aModel.externalDataSize = pStats.externalDataSize
                                // On this path cache is added on top of data, so cache 5 MB, data
                                // 10 MB and code 40 MB give 55 MB.
                                aModel.size =
                                    pStats.cacheSize + pStats.dataSize + pStats.codeSize
                                aModel.externalTotalSize =
                                    pStats.externalCacheSize + pStats.externalDataSize + pStats.externalCodeSize
                                aModel.isSizeCalculated=true
                            }
                        }
                    )
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                } catch (e: InvocationTargetException) {
                    e.printStackTrace()
                }
            }
    }

    /** Shares the files with the apps' names to packageName (same as shareFiles). */
    @JvmStatic
    fun moreOption(
        context: Context?,
        activity: Activity,
        actionString: String,
        packageName: String,
        mimeType: String,
        list: ArrayList<File>?,
        body: ArrayList<AppInfo>
    ) = shareFiles(context, activity, actionString, packageName, mimeType, list, body)
}
