/*
 * Scans shared external storage for junk files and publishes the total size found. doWork clears
 * the shared AppController.scanMediaFiles list and fills it in this order: DCIM thumbnail files,
 * empty folders, tmp files, per-app cache folders and leftover APKs. Each entry is an ItemDetails
 * tagged by id. Every finder adds its sizes to the worker's totalSize and itemCount fields, which
 * doWork resets first, so the finders are meant to run only from doWork. Installed apps' cacheSize
 * values are also added to the total. JunkFinderScheduler.scheduled marks the scan as running, and
 * the final total goes to JunkFinderScheduler.junkSizes.
 */
package landatro.device.manager.work_manager

import android.content.Context
import android.os.Environment
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.cache.JunkFinderScheduler
import app.device.util.DeviceUtils
import app.files.model.AppInfo
import app.model.ItemDetails
import landatro.device.manager.application.AppController
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.ArrayList

@HiltWorker
class JunkFinderWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    /**
     * Running sum in bytes across all finders, kept as a Double although every amount added to it
     * is a Long.
     */
    private var totalSize: Double = 0.0
    private var itemCount: Long = 0
    /**
     * Set by doWork from findApkFiles just before the leftover-APK pass reads it.
     */
    private var apkFiles: Collection<File>? = null

    override suspend fun doWork(): Result {
        // All scanning is blocking file IO, so the whole body runs on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            itemCount = 0
            totalSize = 0.0
            // The flag is raised before the scan and lowered in the finally block, so it stays
            // true only while a scan runs, even if a finder throws.
            JunkFinderScheduler.scheduled = true
            try {
                AppController.instance.scanMediaFiles.clear()
                // junkFiles is the same list object as scanMediaFiles, so adding to either one
                // fills the shared list.
                val junkFiles = AppController.instance.scanMediaFiles

                junkFiles.addAll(findJunkFilesCustom(File(Environment.getExternalStorageDirectory().toString() + "")))
                AppController.instance.scanMediaFiles.addAll(findJunkFiles(File(Environment.getExternalStorageDirectory().toString() + "")))
                junkFiles.addAll(findHiddenFiles(File(Environment.getExternalStorageDirectory().toString() + "")))
                // findInternalCache checks each app's folder under this path and adds straight to
                // the shared list instead of returning entries.
                val directoryPath = Environment.getExternalStorageDirectory().toString() + "/Android/data/"
        (findInternalCache(directoryPath))
                // Per-app cacheSize only raises the total; it adds no list entries. The external
                // cache is left out here, as findInternalCache has counted its folder.
                for (pi in AppController.instance.apps.toList()) {
                    totalSize += pi.cacheSize
                }
                apkFiles = findApkFiles(Environment.getExternalStorageDirectory())


                if (apkFiles!!.isNotEmpty()) {

                    // Keys are installed apps' filePath strings, so an APK whose absolute path
                    // equals an installed app's file path is skipped. For example,
                    // /storage/emulated/0/Download/game.apk with no matching app becomes an id 3
                    // entry named game.
                    val mpAppInfo = HashMap<String, AppInfo?>()
                    for (appInfo in AppController.instance.apps.toList()) {
                        mpAppInfo[appInfo.filePath.toString()] = appInfo
                    }

                    apkFiles?.forEach { file ->
                        try {
                            if (mpAppInfo[file.absolutePath.toString()] == null) {
                                val itemDetails = ItemDetails()
                                val fileName = file.name.replace(".apk", "")

                                itemDetails.id = 3
                                itemDetails.name = fileName
                                itemDetails.path = file.absolutePath
                                // label holds the package name read from the APK file.
                                itemDetails.label = DeviceUtils.getApkPackageName(
                                    AppController.appContext!!,
                                    file.absolutePath
                                )


                                val absolutePath = file.absoluteFile.toString()
                                // A null size throws here, and the catch below logs it and moves
                                // on to the next APK, so one bad file does not stop the loop.
                                itemDetails.size = DeviceUtils.getFileSizeFromPath(absolutePath)!!.toLong()
                                itemDetails.free = file.lastModified()
                                AppController.instance.scanMediaFiles.add(itemDetails)
                                itemCount++
                                totalSize += (DeviceUtils.getFileSizeFromPath(absolutePath)!!).toLong()

                            }
                        } catch (ignore: Exception) {
                            ignore.printStackTrace()
                        }
                    }
                }
            } finally {
                JunkFinderScheduler.scheduled = false
            }
                // This line is reached only when no exception escaped the try, so subscribers get
                // a total only after a completed scan. onNext is skipped when junkSizes is null.
                JunkFinderScheduler.junkSizes?.onNext(totalSize)
            // Any finder exception that escapes the try ends the worker with that exception
            // instead of this success.
            Result.success()
        }
    }


    /**
     * For each installed app, this looks for an existing cache folder under directoryPath, such as
     * .../Android/data/com.example.app/cache. It records the folder as an id 2 entry, with the
     * package name in mimeType, the app name in extension and the folder size in createdAt.
     */
    private fun findInternalCache(directoryPath: String) {

        for ( appInfo in AppController.instance.apps.toList()) {
            // A fresh builder for each app means every path is built from the base directory
            // alone.
            val builder = StringBuilder(directoryPath)
            val path  = builder.append(appInfo.packageName).append("/cache").toString()
                val file = File(path)
                if (file.exists()) {
                    val itemDetails = ItemDetails()
                    itemDetails.id = 2
                    itemDetails.path = file.toString()
                    itemDetails.mimeType = appInfo.packageName
                    itemDetails.extension = appInfo.appName
                    itemDetails.createdAt = DeviceUtils.getFolderSize(file)!!.toLong()

                    // Empty caches are not listed, but still counted
                    if (itemDetails.createdAt != 0L) {
                        AppController.instance.scanMediaFiles.add(itemDetails)
                    }
                    itemCount++
                    totalSize += (DeviceUtils.getFolderSize(file)!!).toLong()
                }
        }
    }

    /**
     * Walks directory depth-first and returns an id 5 entry for each file whose extension contains
     * tmp, such as a.tmp or b.tmpx. It enters a subdirectory only if that folder lists at least
     * one child, and it skips a null listing.
     */
    private fun findHiddenFiles(directory: File): ArrayList<ItemDetails> {
        val hiddenFilesList = ArrayList<ItemDetails>()
        val files = directory.listFiles()
        if (files != null && files.isNotEmpty()) {
            for (file in files) {
                if (file.isDirectory) {
                    val fileList = file.list()
                    if (!fileList.isNullOrEmpty()) {
                        hiddenFilesList.addAll(findHiddenFiles(file))
                    }
                } else {

                    if (file.extension.contains("tmp")) {
                        val itemDetails = ItemDetails()
                        itemDetails.id = 5


                        // For /storage/emulated/0/Notes/a.tmp the description becomes Notes/a.tmp.
                        // The full path goes in subtitle, the size in lastModified and the file
                        // timestamp in free.
                        val parentFolderName = file.parent.substring(file.parent.lastIndexOf(File.separator) + 1)
                        val name = "$parentFolderName/${file.name}"
                        itemDetails.description = name

                        itemDetails.subtitle = file.absolutePath

                        // A null size throws here, and this method has no catch, so the exception
                        // reaches the try in doWork.
                        val  size  =    DeviceUtils.getFileSizeFromPath(file.toString())

                        itemDetails.lastModified =  size!!.toLong()
                        itemDetails.free = file.lastModified()
                        hiddenFilesList.add(itemDetails)
                        itemCount++
                        totalSize += size.toLong()
                    }
                }
            }
        }
        return hiddenFilesList
    }

    /**
     * Among the root's children, only a path starting with /DCIM (case ignored) triggers a listing
     * of the DCIM folder. There, each .thumbnail or .thumbnails subfolder has its direct children
     * recorded as id 1 entries, and nested folders are not entered.
     */
    fun findJunkFilesCustom(directory: File): ArrayList<ItemDetails> {
        val junkFilesList = ArrayList<ItemDetails>()
        val files = directory.listFiles()

        if (files != null && files.size>0) {
            try {
                for (file in files) {

                    if (file.absolutePath.startsWith(
                            Environment.getExternalStorageDirectory()
                                .toString() + "/DCIM", true
                        )
                    ) {

                        // This lists DCIM itself rather than the matched child. A null listing
                        // throws and is caught at the end, which ends the rest of this scan.
                        val files =
                            File(Environment.getExternalStorageDirectory().toString() + "/DCIM")
                                .listFiles()
                        for (f in files) {
                            if ((f.absolutePath.startsWith(
                                    Environment.getExternalStorageDirectory()
                                        .toString() + "/DCIM/.thumbnail", true
                                ) || f.absolutePath.startsWith(
                                    Environment.getExternalStorageDirectory()
                                        .toString() + "/DCIM/.thumbnails", true
                                ))
                                && f.isDirectory
                            ) {

                                val filesThumbNail = f.listFiles()

                                if (filesThumbNail != null) {
                                    for (thumbnail in filesThumbNail) {

                                        val itemDetails = ItemDetails()
                                        itemDetails.id = 1
                                        // owner holds the file name, hash the full path, used the
                                        // size and free the timestamp.
                                        itemDetails.owner = thumbnail.name
                                        itemDetails.hash = thumbnail.absolutePath
                                        val size = DeviceUtils.getFileSizeFromPath(thumbnail.absolutePath)

                                        itemDetails.used = size!!.toLong()
                                        itemDetails.free = thumbnail.lastModified()

                                        junkFilesList.add(itemDetails)
                                        itemCount++
                                        totalSize += (DeviceUtils.getFileSizeFromPath(thumbnail.absolutePath)!!).toLong()
                                    }
                                }


                            }
                        }

                    }


                }
            } catch (ignored: java.lang.Exception) {
                // Any failure stops the whole DCIM scan, but the entries gathered before it are
                // still returned.
                ignored.printStackTrace()
            }

        }
        return junkFilesList
    }

    /**
     * Recurses into every non-empty directory and returns an id 0 entry for each empty one, and it
     * never lists regular files. The description, subtitle, lastModified and free fields are
     * filled the same way as in findHiddenFiles.
     */
    fun findJunkFiles(directory: File): ArrayList<ItemDetails>

            {
                val junkFilesList = ArrayList<ItemDetails>()
                val files = directory.listFiles()

                if (files != null && files.isNotEmpty()) {
                    for (file in files) {
                        if (file.isDirectory) {
                            try {
                                var list =  file.list()
                                if (!list.isNullOrEmpty()) {
                                    junkFilesList.addAll(findJunkFiles(file))
                                } else {
                                    // Empty folder outside of the app data folders
                                    val path = file.absolutePath
                                    // This literal prefix excludes empty app data folders only
                                    // when they sit at exactly this primary-storage path. Empty
                                    // folders anywhere else are reported.
                                    if (!path.startsWith("/storage/emulated/0/Android/data/")) {
                                        if (file.exists()) {
                                            val s = file.path
                                            val itemDetails = ItemDetails()
                                            itemDetails.id = 0
                                            val parentFolderName = file.parent.substring(file.parent.lastIndexOf(File.separator) + 1)
                                            val name = "$parentFolderName/${file.name}"
                                            itemDetails.description = name
                                            itemDetails.subtitle = file.absolutePath
                                            val size  =  DeviceUtils.getFileSizeFromPath(file.toString())
                                            itemDetails.lastModified =  size!!.toLong()
                                            itemDetails.free = file.lastModified()
                                            junkFilesList.add(itemDetails)
                                            itemCount++
                                            totalSize += size.toLong()
                                        }
                                    }
                                }
                            } catch (ignored: java.lang.Exception) {
                                // Failures are caught per directory, so the scan goes on with the
                                // next sibling.
                                ignored.printStackTrace()
                            }
                        }
                    }
                }
                return junkFilesList
    }

    /**
     * Recursively lists every file under root whose whole name matches .*apk, which is any name
     * ending in apk, with or without a dot. TrueFileFilter lets the listing descend into all
     * subdirectories.
     */
    private fun findApkFiles(root: File): Collection<File>{
        return org.apache.commons.io.FileUtils.listFiles(

            root,
            org.apache.commons.io.filefilter.RegexFileFilter(".*apk"),
            org.apache.commons.io.filefilter.TrueFileFilter.TRUE
        ) as Collection<File>
    }
}
