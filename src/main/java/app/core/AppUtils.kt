package app.core

/**
 * Extension sets and MediaStore selection of the advanced search. Type codes as in the search's
 * type spinner: 0 audio, 1 video, 2 image, 4 document, 5 archive, 7 other, 11 all.
 */
object AppUtils {
    fun getMusicExtensions(): HashSet<String> = app.async.tasks.AppUtils.audioExtensions

    fun getImageExtensions(): HashSet<String> = app.async.tasks.AppUtils.imageExtensions

    fun getArchiveExtensions(): HashSet<String> = hashSetOf("zip", "rar", "7z", "tar", "gz")

    fun getApkExtensions(): HashSet<String> = hashSetOf("apk")

    fun getDocumentExtensions(): HashSet<String> = app.async.tasks.AppUtils.documentExtensions

    /** All types (11) match every entry that is not a folder (MTP format 0x3001). */
    fun getFileTypeSelection(type: Int): String =
        if (type == 11) "format!=12289" else app.common.base.utils.AppUtils.selectionFor(type)
}
