/*
 * Looks up the album and artist that the device media store holds for one audio file path,
 * matching the store's data column against the file's canonical path.
 */
package app.audio;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.async.tasks.AppUtils;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class MediaQuery {
	
    public static final Cursor queryAlbumArtist(Context context, String path) {
		Intrinsics.checkNotNullParameter(context, "mContext");
		Cursor cursor;
		try {
			// Resolving the canonical path first lets a relative path or one with symbolic links
			// still match the stored absolute path; a failed resolution throws IOException.
			String canonicalPath = new File(path).getCanonicalPath();
			ContentResolver contentResolver = context.getContentResolver();
			Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
			String[] projection = {"album", "artist"};
			String[] selectionArgs = new String[1];
			selectionArgs[0] = canonicalPath;
			cursor = AppUtils.query(contentResolver, uri, projection, "_data = ?", selectionArgs, "", false, null, null, 224);
		} catch(IOException e) {
			e.printStackTrace();
			// On a failed path resolution the caller gets null instead of a cursor, so callers
			// must check for null before reading it.
			cursor = null;
		}

		return cursor;
	}
}
