/*
 * Handles app file storage through one shared instance whose static setup also creates an app
 * directory on external storage. copyUriToImages copies a content Uri into an Images folder under
 * the app's internal files directory. The copy is named after the Uri's display name from
 * getDisplayName, or else after the current time and the MIME type's extension. getApkFile builds
 * .apk paths in the external directory, and readBytes drains a stream into a byte array.
 */
package app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;

public final class FileHelper {

    public static final FileHelper INSTANCE;
    public static final FileHelper instance;

    public static final String appDir;

    static {
        INSTANCE = new FileHelper();
        instance = INSTANCE;
        String simpleName = INSTANCE.getClass().getSimpleName();
        appDir = Environment.getExternalStorageDirectory().toString() + "/Landatro/";
        File file = new File(appDir);
        if (!file.exists()) {
            file.mkdir();
        }
    }

    // Bit 2 of the mask means isDisplayName takes its default value (true)
    public static File copyUriToImages(Context context, Uri uri) {
        return copyUriToImages(INSTANCE, context, uri, true, 0);
    }

    public final File copyUriToImages(Context context, Uri uri, boolean isDisplayName) {
        return copyUriToImages(this, context, uri, isDisplayName, 0);
    }

    public static File copyUriToImages(FileHelper helper, Context context, Uri uri, boolean isDisplayName, int mask) {
        if ((mask & 2) != 0) {
            isDisplayName = true;
        }
        // Returns null when uri is null, building the target throws, or the copy fails.
        File copiedFile = null;
        if (uri != null) {
            try {
                File imagesDir = new File(context.getFilesDir() + "/Images");
                if (!imagesDir.exists()) {
                    imagesDir.mkdirs();
                }
                File tempFile;
                // getName keeps only the last path segment of the display name; an empty display
                // name, or isDisplayName false, falls through to a timestamp name.
                String displayName = isDisplayName ? new File(helper.getDisplayName(context, uri)).getName() : "";
                if (!displayName.isEmpty()) {
                    tempFile = new File(imagesDir.getAbsolutePath(), displayName);
                } else {
                    Calendar calendar = Calendar.getInstance();
                    Locale locale = Locale.US;
                    // Spaces are stripped, so the name becomes FILE_ + yyyyMMddhhmmss + '.' +
                    // extension, for example .png for image/png. hh is a 12-hour field, and an
                    // unknown MIME type leaves the name ending in a bare dot.
                    String date = new SimpleDateFormat("yyyy MM dd hh mm ss", locale).format(calendar.getTime());
                    ContentResolver cr = context.getContentResolver();
                    String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(cr.getType(uri));
                    tempFile = new File(imagesDir.getAbsolutePath(), "FILE_" + date.replace(" ", "") + '.' + (extension != null ? extension : ""));
                }
                // copiedFile is set before the copy so that a successful copy returns this file;
                // the catch blocks reset it to null.
                copiedFile = tempFile;
                try {
                    Log.d("FileUtils", "tempFile => " + tempFile.getPath());
                    FileOutputStream out = new FileOutputStream(tempFile);
                    Throwable failure = null;
                    try {
                        // openInputStream may return null; then nothing is copied, and the empty
                        // file that was already opened is kept and returned.
                        InputStream input = context.getContentResolver().openInputStream(uri);
                        if (input != null) {
                            try {
                                ByteStreamsKt.copyTo(input, out, 8192);
                            } finally {
                                input.close();
                            }
                        }
                    } catch (Throwable e) {
                        failure = e;
                        throw e;
                    } finally {
                        // closeFinally closes the output stream and, if a failure was recorded,
                        // attaches any close error to it as suppressed.
                        CloseableKt.closeFinally(out, failure);
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // A failed copy deletes the partial file so no truncated image is left behind.
                    tempFile.delete();
                    copiedFile = null;
                } catch (Exception e) {
                    e.printStackTrace();
                    tempFile.delete();
                    copiedFile = null;
                }
            } catch (Throwable e) {
                // Errors while building the target, such as a failed display-name query, are only
                // printed, and copiedFile stays null.
                e.printStackTrace();
            }
        }
        return copiedFile;
    }

    public final File getApkFile(String path) {
        File file = new File(appDir, ".nomedia");
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                file.mkdir();
            }
        }

        File dir = new File(appDir);
        if (!dir.exists()) {
            dir.mkdir();
        }
        // Only the path is built; the .apk file itself is not created here. Example: path "tool"
        // gives appDir/tool.apk.
        return new File(dir, path + ".apk");
    }

    public final byte[] readBytes(InputStream inputStream) {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        byte[] buff = new byte[1024];

        // Reads 1024-byte chunks until read returns -1. An IOException ends reading and returns
        // the bytes gathered so far, and the stream is left open.
        try {
            int read;
            while ((read = inputStream.read(buff)) != -1) {
                byteBuffer.write(buff, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return byteBuffer.toByteArray();
    }

    public final String getDisplayName(Context context, Uri uri) {
        // Returns the first row's _display_name, or "" when there is no cursor, no row or a null
        // value; a missing column or read error is printed and also gives "".
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null, null);
        String displayName;
        try {
            displayName = "";
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        String name = cursor.getString(cursor.getColumnIndex("_display_name"));
                        if (name != null) {
                            displayName = name;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(cursor, e);
            }
        }
        // On the normal path the cursor is closed here; on a throwable it is closed in the catch
        // before the error propagates.
        CloseableKt.closeFinally(cursor, null);
        return displayName;
    }
}
