package app.common.base.utils

import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import androidx.core.content.ContextCompat
import java.io.File

/**
 * MediaStore queries and file-type codes of the media screen. Type codes are those of
 * MediaActivity: 0 audio, 1 video, 2 image, 3 apk, 4 document, 5 archive, 6 gif, 7 other, 8 db,
 * 9 screenshot, 10 download.
 */
object AppUtils {
    private const val TAG = "MediaFiles"

    private val audio = setOf("mp3", "wav", "ogg", "m4a", "aac", "flac", "amr", "opus", "wma")
    private val video = setOf("mp4", "mkv", "3gp", "avi", "webm", "mov", "flv", "wmv", "m4v")
    private val image = setOf("jpg", "jpeg", "png", "bmp", "webp", "heic")
    private val document = setOf("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "rtf", "odt", "csv")
    private val archive = setOf("zip", "rar", "7z", "tar", "gz")

    fun logBatchAction(context: Context, files: List<File>) = Log.d(TAG, "selected ${files.size} files")

    fun logFileMoved(context: Context, file: File) = Log.d(TAG, "opened $file")

    fun logFileCopied(context: Context, file: File) = Log.d(TAG, "selected $file")

    fun logFileOpened(context: Context, file: File) = Log.d(TAG, "opened folder of $file")

    fun fileTypeCode(file: File): Int = when (file.extension.lowercase()) {
        in audio -> 0
        in video -> 1
        in image -> 2
        "apk" -> 3
        in document -> 4
        in archive -> 5
        "gif" -> 6
        "db" -> 8
        else -> 7
    }

    /** The MediaStore.Files selection of one type code. */
    fun selectionFor(type: Int): String = when (type) {
        0 -> "media_type=" + MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO
        1 -> "media_type=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
        2 -> "media_type=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + " AND mime_type!='image/gif'"
        3 -> likeAny(listOf("apk"))
        4 -> likeAny(document.toList())
        5 -> likeAny(archive.toList())
        6 -> "mime_type='image/gif'"
        8 -> likeAny(listOf("db"))
        9 -> "media_type=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + " AND _data LIKE '%/Screenshots/%'"
        10 -> "_data LIKE '%/Download/%'"
        else -> "media_type=" + MediaStore.Files.FileColumns.MEDIA_TYPE_NONE + " AND NOT (" +
                likeAny(listOf("apk", "db") + document + archive) + ")"
    }

    private fun likeAny(extensions: List<String>): String =
        extensions.joinToString(" OR ") { "_data LIKE '%.$it'" }

    fun queryMedia(
        resolver: ContentResolver,
        uri: Uri,
        projection: Array<String>?,
        selection: String? = null,
        selectionArgs: Array<String>? = null,
        sortColumn: String? = null,
        ascending: Boolean = true,
        limit: Int? = null,
        offset: Int? = null
    ): Cursor? = app.async.tasks.AppUtils.queryMediaStore(
        resolver, uri, projection, selection, selectionArgs, sortColumn, ascending, limit, offset
    )

    /** Every existing image file, or only screenshots; the count is the number of files. */
    fun loadSpecialFiles(context: Context, screenshots: Boolean): Pair<ArrayList<File>, Int> {
        val files = ArrayList<File>()
        queryMedia(
            context.contentResolver, MediaStore.Files.getContentUri("external"), arrayOf("_data"),
            selectionFor(if (screenshots) 9 else 2), null, "date_modified", false
        )?.use {
            while (it.moveToNext()) {
                val file = File(it.getString(0) ?: continue)
                if (file.exists()) files.add(file)
            }
        }
        return Pair(files, files.size)
    }

    fun hasPermissions(context: Context, vararg permissions: String): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
}
