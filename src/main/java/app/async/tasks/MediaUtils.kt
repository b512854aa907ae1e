package app.async.tasks

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.audio.AudioItem
import app.data.media.entity.Media
import app.model.CounterItem
import app.util.FilesLoader
import app.util.FoldersAndFilesLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import landatro.device.manager.application.AppController

/**
 * Media folder and file queries for the gallery, and playing a list of audio files.
 * Kinds: 0 audio, 1 video, 2 image, 4 document (AppUtils.getMediaTypeSelection).
 */
object MediaUtils {

    /** Folders that hold files of the kind, with the number of rows read. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchFolders(context: Context, kind: Int): Pair<ArrayList<CounterItem>, Int> {
        val loader = FoldersAndFilesLoader(kind, null, context, 0, null)
        return withContext(Dispatchers.IO, loader as suspend CoroutineScope.() -> Pair<ArrayList<CounterItem>, Int>)
    }

    /**
     * Files of the kind inside folder parentId, newest first, with the number of rows read; each
     * item is tagged with mediaType.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchMedia(context: Context, kind: Int, parentId: String?, mediaType: Int?): Pair<ArrayList<Media>, Int> {
        val loader = FilesLoader(kind, parentId, context, mediaType, null)
        return withContext(Dispatchers.IO, loader as suspend CoroutineScope.() -> Pair<ArrayList<Media>, Int>)
    }

    /** Plays items from position in the app's audio player, for as long as fragment lives. */
    @JvmStatic
    fun openAudioPlaylist(fragment: Fragment, items: ArrayList<AudioItem>, position: Int) {
        fragment.lifecycleScope.launch {
            AppController.ensureInstance().playAudio(items, position)
        }
    }
}
