package app.coroutine.helper

import android.content.Context
import android.database.Cursor

/** MediaStore row (album, artist) of the audio file at path, read by [AudioMetaJob]; null when there is none. */
fun audioMetaJob(path: String, context: Context): Cursor? =
    AudioMetaJob(path, context, null).invokeSuspend(Unit) as Cursor?
