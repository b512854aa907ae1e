/*
 * Turns a list of file paths into AudioItem entries, reading album and artist on the IO dispatcher
 * from the cursor that audioMetaJob returns for each path. A path whose cursor is null gets no
 * item, and when a cursor has several rows the last row's values win.
 */
package app.coroutine.helper

import android.content.Context
import android.provider.MediaStore
import app.audio.AudioItem
import landatro.device.manager.pro.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getAudioPaths(context: Context, data: List<String>) : List<AudioItem> {
    val audioList = mutableListOf<AudioItem>()
    var album: String = context.getString(R.string.unknown_album)
    var artist: String = context.getString(R.string.unknown_artists)
    data.forEach {
        // Reset for every path, so a path whose cursor has no rows gets the unknown labels rather
        // than the previous path's metadata.
        album = context.getString(R.string.unknown_album)
        artist = context.getString(R.string.unknown_artists)
        withContext(Dispatchers.IO) {
            audioMetaJob(it, context)
        }?.use { cursor ->
            while (cursor.moveToNext()) {
                val albumIndex = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM)
                album = cursor.getString(albumIndex)

                val artistIndex = cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST)
                artist = cursor.getString(artistIndex)
            }

            // The display name is the last "/" segment, so "/music/a.mp3" gives "a.mp3".
            val pathParts = it.split("/")
            audioList.add(
                AudioItem(
                    pathParts[pathParts.lastIndex],
                    artist,
                    album,
                    it
                )
            )
        }
    }

    return audioList
}
