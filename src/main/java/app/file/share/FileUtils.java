package app.file.share;

import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import landatro.device.manager.pro.R;

import app.filemanager.model.FileItem;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FileUtils {
    /**
     * Running total written by countFiles. Nothing here resets it, so callers set it to 0 before a
     * new count, or totals add up across calls.
     */
    public static int fileCount = 0;

    /**
     * Adds one to fileCount for every non-directory under root, recursing into subdirectories;
     * directories themselves are not counted. For dir/a and dir/sub/b, countFiles(dir) adds 2, and
     * a plain file as root adds 1.
     */
    public static void countFiles(File root) {
        if (!root.isDirectory()) {
            fileCount++;

        } else {

            // A directory that cannot be listed adds nothing and ends that branch of the walk.
            if (root.list() == null) { // else gives NullPointerException
                return;
            }

            for (String fileName : root.list()) {
                countFiles(new File(root.getAbsolutePath() + File.separator + fileName));
            }
        }
    }


    public static boolean isZipFile(File file) {
        // Matches only a lowercase ".zip" ending, so "A.ZIP" is not treated as a zip; directories
        // and missing paths give false.
        return file.isFile() && FileUtils.getExtension(file.getAbsolutePath()).equals(".zip");
    }

    /**
     * Returns base/targetFileName if it is free. Otherwise it tries the copied_file_name form,
     * then copied_file_name_2 with counters 2 through 499, each with the original extension after
     * the formatted name. It returns null when all of these exist. Nothing is created, so a name
     * is only known to be free at the moment it was checked.
     */
    public static File findAvailableFile(Context ctx, File base, String targetFileName) {
        File targetFile = childFile(base, targetFileName);

        if (!targetFile.exists())
            return targetFile;

        String extension = "";
        String baseFileName = targetFileName;

        int lastDot = targetFileName.lastIndexOf('.');

        // lastDot > 0 means a leading dot, as in ".nomedia", is not split off, and the whole name
        // stays the base. For "photo.tar.gz" only ".gz" is split off, leaving base "photo.tar".
        if (lastDot > 0) {
            extension = targetFileName.substring(lastDot);
            baseFileName = targetFileName.substring(0, lastDot);
        }

        targetFile = childFile(base, ctx.getString(R.string.copied_file_name, baseFileName) + extension);

        if (!targetFile.exists())
            return targetFile;

        for (int i = 2; i < 500; i++) {
            targetFile = childFile(base, ctx.getString(R.string.copied_file_name_2, i, baseFileName) + extension);

            if (!targetFile.exists())
                return targetFile;
        }
        return null;
    }

    /**
     * Sums the lengths of regular files beneath file, recursing into folders. listFiles gives null
     * for a plain file or an unreadable directory, so such a file yields 0 rather than its own
     * length.
     */
    public static long getFolderSize(File file) {
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += child.isFile() ? child.length() : getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Returns the text from the last dot onward, dot included: "a.b.txt" gives ".txt", a name
     * without a dot gives "", and null gives null. getMimeType and getFileNameWithoutExtension
     * rely on the leading dot being part of the result.
     */
    public static String getExtension(String filename) {
        if (filename == null)
            return null;

        int dotPosition = filename.lastIndexOf('.');
        if (dotPosition >= 0) {
            return filename.substring(dotPosition);
        } else {
            return "";
        }
    }

    /**
     * Wraps the Uri's path component in a File without checking the scheme or whether the file
     * exists; a null Uri or null path gives null.
     */
    public static File uriToFile(Uri data) {
        File file = null;
        if (data != null) {
            String path = data.getPath();
            if (path != null) {
                file = new File(path);
            }
        }
        return file;
    }

    /**
     * Joins with "/" unless the base already ends in one, so base "/" and name "a" give "/a"
     * rather than "//a".
     */
    public static File childFile(File base, String name) {
        String path = base.getAbsolutePath();
        boolean endsWithSeparator = path.endsWith("/");
        return new File(path + (endsWithSeparator ? "" : "/") + name);
    }

    /**
     * Asks the FileProvider registered under this authority for a content Uri. Any exception, such
     * as the IllegalArgumentException for a file outside the provider's configured paths, is
     * printed and leaves null.
     */
    public static Uri getFileProviderUri(Context mContext, File outputFile) {
        Uri uri = null;
        if (outputFile != null) {
            try {
                uri = FileProvider.getUriForFile(mContext, "landatro.device.manager.pro.com.vansuita.pickimage.provider", outputFile);
            } catch (Exception e) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "e");
                e.printStackTrace();
            }
        }
        return uri;
    }

    public static String getFileNameWithoutExtension(Context mContext, File file) {
        // Cuts as many trailing characters as the extension of the file's name has, e.g.
        // "report.pdf" minus ".pdf" gives "report".
        return file.getName().substring(0, (file.getName().length() - FileUtils.getExtension(file.getName()).length()));
    }


    /**
     * External-storage documents map onto the primary storage root. Download documents, media
     * documents and other content Uris are looked up through the "_data" column; a "raw:" download
     * id is the path itself. File Uris return their path. Returns null when nothing is found or the
     * query fails.
     */
    public static String getPathFromUri(final Context context, Uri uri) throws URISyntaxException {

        String selection;
        String[] selectionArgs;
        if (DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // An id such as "primary:DCIM/a.jpg" keeps only "DCIM/a.jpg", placed under the
                // primary external storage directory; the volume name before the colon is not
                // used.
                final String[] split = docId.split(":");
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                final String id = DocumentsContract.getDocumentId(uri);
                // Newer Android versions give ids such as "raw:/storage/emulated/0/Download/a.jpg",
                // which hold the path, or "msf:42", for which the document Uri is kept. Only a
                // numeric id is a row of the public downloads table.
                if (id.startsWith("raw:")) {
                    return id.substring(4);
                }
                if (TextUtils.isDigitsOnly(id)) {
                    uri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                }
                selection = null;
                selectionArgs = null;
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // An id such as "image:42" switches to the Images table and filters on _id 42. An
                // unknown type keeps the document Uri but still filters by _id.
                final String[] split = docId.split(":");
                final String type = split[0];
                if ("image".equals(type)) {
                    uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                selection = "_id=?";
                selectionArgs = new String[]{split[1]};
            } else {
                selection = null;
                selectionArgs = null;
            }
        } else {
            selection = null;
            selectionArgs = null;
        }
        // Branches that did not return reach here with uri possibly replaced and with selection
        // set, and a plain content Uri that is not a document Uri is queried as it is.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            final String[] projection = {"_data"};
            // A null cursor, a missing _data column or any query error lands in the empty catch.
            // An empty result skips the return, so both end in null, and try-with-resources closes
            // the cursor.
            try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
                int column_index = cursor.getColumnIndexOrThrow("_data");
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            } catch (Exception e) {
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }


    public static Uri getFileUri(Context mContext, File outputFile) {
        Uri uri = null;
        if (outputFile != null) {
            try {
                uri = Uri.fromFile(outputFile);
            } catch (Exception e) {
                e.printStackTrace();
                uri = getFileProviderUri(mContext, outputFile);
            }
        }
        return uri;
    }

    /**
     * Sends ACTION_VIEW for item.file with read permission granted, or shows
     * application_not_available when no other app can take it.
     */
    public static void openFile(FileItem item, Context mContext) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri data;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            data = FileUtils.getFileProviderUri(mContext, item.file);
        } else {
            data = FileUtils.getFileUri(mContext, item.file);
        }
        String mimeType = item.mimeType;
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if ("*/*".equals(mimeType)) {
            intent.setData(data);
            intent.putExtra("org.openintents.extra.FROM_OI_FILEMANAGER", true);
        } else {

            intent.setDataAndType(data, mimeType);
        }
        try {
            List<ResolveInfo> resInfoList = mContext.getPackageManager().queryIntentActivities(intent, PackageManager.GET_ACTIVITIES);

            // && binds tighter than ||, so the toast shows when no activity matches, or when the
            // single match belongs to this app's own package.
            if (resInfoList.isEmpty() || resInfoList.size() == 1 && mContext.getApplicationInfo().packageName.equals(resInfoList.get(0).activityInfo.packageName)) {
                Toast.makeText(mContext, R.string.application_not_available, Toast.LENGTH_SHORT).show();
            } else {
                mContext.startActivity(intent);
            }
        } catch (ActivityNotFoundException | SecurityException e) {
            // A missing activity and a refused permission at launch both end in the same toast.
            Toast.makeText(mContext.getApplicationContext(), R.string.application_not_available, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Fits the image into 612x816, applies its EXIF rotation and writes it to a folder named after
     * the app in external storage. Returns the written path, or null if the image could not be
     * decoded or the folder or the target bitmap could not be created.
     */
    public String resizeAndSaveImage(Context context, String selectedImagePath) {
        String destFile = null;
        // The first pass decodes only the bounds into outWidth and outHeight and returns a null
        // bitmap; the real decode comes later.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(selectedImagePath, options);

        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;
        float reqHeight;
        float reqWidth;
        reqHeight = 816;
        reqWidth = 612;
        float ratio;
        ratio = (float) imageWidth / imageHeight;

        // Images that fit 612 by 816 on both sides keep their size. For 1000x2000 (ratio 0.5) the
        // portrait branch gives width 816/2000*1000 = 408 and height 816. For 2000x1000 (ratio 2)
        // the result is 612x306, and a ratio of exactly 0.75, such as 3000x4000, gives 612x816.
        if (imageHeight > reqHeight || imageWidth > reqWidth) {
            if (ratio < 0.75)//portrait
            {
                imageWidth = (int) (reqHeight / imageHeight * imageWidth);
                imageHeight = (int) reqHeight;
            } else if (ratio > 0.75)//landscape
            {
                imageHeight = (int) (reqWidth / imageWidth * imageHeight);
                imageWidth = (int) reqWidth;
            } else//square
            {
                imageHeight = (int) reqHeight;
                imageWidth = (int) reqWidth;
            }
        }

        // Calculate inSampleSize
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // Takes the smaller of the rounded height and width ratios. For 2000x1000 to 612x306, both
        // give round(3.27) = 3.
        if (height > imageHeight || width > imageWidth) {
            int heightRatio = Math.round((float) height / imageHeight);
            int widthRatio = Math.round((float) width / imageWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        final float totalPixels = width * height;
        final float totalReqPixelsCap = imageWidth * imageHeight * 2;
        // Raises the sample size until the subsampled pixel count is at most twice the target's.
        // For that example, 2,000,000/9 ≈ 222,222 is under 2*612*306 = 374,544, so 3 stands.
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }
        options.inSampleSize = inSampleSize;

        // Decode bitmap
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16 * 1024];
        try {
            // The real decode runs at that sample size, and outWidth and outHeight now hold the
            // subsampled size that the scale below uses. An OutOfMemoryError leaves bitmap null
            // from the bounds-only pass.
            bitmap = BitmapFactory.decodeFile(selectedImagePath, options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        Bitmap newBitmap = null;
        try {
            newBitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        // ratioX and ratioY stretch the decoded bitmap to the target size. The bitmap is drawn
        // centred on the canvas, and scaling about the canvas middle keeps it centred while it
        // fills the canvas.
        float ratioX = imageWidth / (float) options.outWidth;
        float ratioY = imageHeight / (float) options.outHeight;
        float middleX = imageWidth / 2.0f;
        float middleY = imageHeight / 2.0f;

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        // If either bitmap is missing, drawing is skipped, and the check before saving then
        // returns null.
        if (newBitmap != null && bitmap != null) {
            Canvas canvas = new Canvas(newBitmap);
            canvas.setMatrix(scaleMatrix);
            canvas.drawBitmap(bitmap, middleX - bitmap.getWidth() / 2, middleY - bitmap.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
        }


        // Applies the source's EXIF rotation to the pixels, because Bitmap.compress does not copy
        // EXIF tags. Flips and undefined orientations leave the identity matrix, and a 90 or 270
        // turn swaps the sides, so 612x816 becomes 816x612.
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(selectedImagePath);

            int exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

            Log.d("EXIF", "Exif: " + exifOrientation);
            Matrix matrix = new Matrix();

            switch (exifOrientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.postRotate(90);
                    Log.d("EXIF", "Exif: " + exifOrientation);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.postRotate(180);
                    Log.d("EXIF", "Exif: " + exifOrientation);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.postRotate(270);
                    Log.d("EXIF", "Exif: " + exifOrientation);
                    break;
            }

            if (newBitmap != null) {
                newBitmap = Bitmap.createBitmap(newBitmap, 0, 0, newBitmap.getWidth(), newBitmap.getHeight(), matrix, true);
            }
        } catch (IOException e) {
            // An unreadable EXIF block keeps the unrotated bitmap and carries on to saving.
            e.printStackTrace();
        }

        // The output folder is named by the appname string at the external storage root. If it is
        // missing and mkdirs fails, destFile stays null and the method returns null.
        File direct = new File(Environment.getExternalStorageDirectory(), context.getResources().getString(R.string.appname));

        if (!direct.exists()) {
            if (direct.mkdirs()) {
                // The file name is IMG_ plus the local date and time to the second, then .jpg.
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                destFile = direct.getPath() + File.separator + "IMG_" + timeStamp + ".jpg";
            }
        } else {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            destFile = direct.getPath() + File.separator + "IMG_" + timeStamp + ".jpg";
        }

        if (destFile == null || newBitmap == null || bitmap == null) {
            return null;
        }
        // Writes a JPEG at quality 100, and try-with-resources closes the stream.
        try (FileOutputStream out = new FileOutputStream(destFile)) {
            newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return destFile;
    }
}
