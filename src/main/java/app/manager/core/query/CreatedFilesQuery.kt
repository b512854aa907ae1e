package app.manager.core.query

import android.content.ContentResolver
import android.os.Environment
import android.provider.MediaStore
import java.io.File

/**
 * One page of the files MediaStore lists as added between [from] and [to] (millis, either order),
 * newest first; [page] counts from 1. Returns the number of rows on the page (a full page means more may follow) and the
 * files among them that still exist, are not folders and sit at most [depth] folders below
 * external storage; null when the query fails.
 */
fun queryCreatedFiles(
    from: Long,
    to: Long,
    depth: Int,
    page: Int,
    pageSize: Int,
    contentResolver: ContentResolver
): Pair<Int, List<File>>? {
    val uri = MediaStore.Files.getContentUri("external")
    val projection = arrayOf(MediaStore.MediaColumns.DATA)
    val selection = "${MediaStore.MediaColumns.DATE_ADDED} >= ? AND ${MediaStore.MediaColumns.DATE_ADDED} < ?"
    // DATE_ADDED is stored in seconds.
    val args = arrayOf((minOf(from, to) / 1000).toString(), (maxOf(from, to) / 1000).toString())
    val order = "${MediaStore.MediaColumns.DATE_ADDED} DESC LIMIT $pageSize OFFSET ${(page - 1) * pageSize}"
    val cursor = try {
        contentResolver.query(uri, projection, selection, args, order)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    } ?: return null
    val root = Environment.getExternalStorageDirectory().absolutePath
    val files = ArrayList<File>()
    cursor.use {
        val dataIndex = it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
        while (it.moveToNext()) {
            val path = it.getString(dataIndex) ?: continue
            val file = File(path)
            if (!file.exists() || file.isDirectory) continue
            val levels = path.removePrefix(root).trim('/').split('/').size - 1
            if (levels <= depth) files.add(file)
        }
        return Pair(it.count, files)
    }
}
