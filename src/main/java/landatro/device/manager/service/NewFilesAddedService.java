/*
 * Scans external storage in the background each time a broadcast arrives, and announces when
 * recently changed files add up to a large size. onReceive first stores the context and updates a
 * preference, then starts ScanStorageTask. The task walks the storage tree through scanDirectory,
 * which adds the sizes of files of known types changed within the last day to totalFileSize. When
 * the scan is done, the task compares that total with sizeThreshold and sends a broadcast carrying
 * the total. Because the task reads the stored context and the shared total, onReceive must set
 * context before the task runs.
 */
package landatro.device.manager.service;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import landatro.device.manager.pro.R;

import app.device.util.DeviceUtils;
import app.service.InjectableReceiver;
import app.util.AppPreferences;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FilenameUtils;

public class NewFilesAddedService extends InjectableReceiver {

    public Context context;
    public AppPreferences appSettings;

    public long totalFileSize = 0;
    /**
     * Works out to 10,485,760 bytes (10 MiB).
     */
    public long sizeThreshold = 1048576 * 10;


    public final void scanDirectory(File directory) {
        // Without this permission the scan does nothing and totalFileSize keeps its current value.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            File listFile[] = directory.listFiles();
            // listFiles gives null for something that is not a directory or cannot be read, and
            // that entry is then skipped.
            if (listFile != null) {
                for (int i = 0; i < listFile.length; i++) {

                    if (listFile[i].isDirectory()) {
                        // Depth-first recursion, with every level adding to the same totalFileSize
                        // field.
                        scanDirectory(listFile[i]);
                    } else {
                        FilenameUtils.getExtension(listFile[i].getName());


                        // An empty type means the name matched no category, so the file is not
                        // counted.
                        String type = "";
                        // The checks run in order and the first match wins. For example,
                        // "clip.mp4.zip" ends with ".zip" and counts as zip before the video check
                        // is reached. Document suffixes match lowercase only, so "a.PDF" gets no
                        // type.
                        if (listFile[i].getName().endsWith(".pdf")
                                || listFile[i].getName().endsWith(".txt")
                                || listFile[i].getName().endsWith(".doc")
                                || listFile[i].getName().endsWith(".docx")) {
                            type = context.getResources().getString(R.string.document);
                        } else if (listFile[i].getName().endsWith(".gif")
                                || listFile[i].getName().endsWith(".Gif")
                                || listFile[i].getName().endsWith(".GIF")) {
                            type = context.getResources().getString(R.string.gifs);
                        } else if (listFile[i].getName().endsWith(".zip")
                                || listFile[i].getName().endsWith(".Zip")
                                || listFile[i].getName().endsWith(".ZIP")) {
                            type = context.getResources().getString(R.string.zip);
                        } else if (listFile[i].getName().endsWith(".apk")
                                || listFile[i].getName().endsWith(".Apk")
                                || listFile[i].getName().endsWith(".APK")) {
                            type = context.getResources().getString(R.string.apks);
                        } else if (listFile[i].getName().contains(".jpg")
                                || listFile[i].getName().contains(".JPG")
                                || listFile[i].getName().contains(".jpeg")
                                || listFile[i].getName().contains(".JPEG")
                                || listFile[i].getName().contains(".png")
                                || listFile[i].getName().contains(".PNG")
                                || listFile[i].getName().contains(".bmp")
                                || listFile[i].getName().contains(".BMP")) {
                            type = context.getResources().getString(R.string.images);
                        } else if (listFile[i].getName().contains(".mkv")
                                || listFile[i].getName().contains(".MKV")
                                || listFile[i].getName().contains(".mp4")
                                || listFile[i].getName().contains(".MP4")
                                || listFile[i].getName().contains(".mov")
                                || listFile[i].getName().contains(".MOV")
                                || listFile[i].getName().contains(".3gp")
                                || listFile[i].getName().contains(".3GP")) {
                            type = context.getResources().getString(R.string.videos);
                        } else if (listFile[i].getName().contains(".ogg")
                                || listFile[i].getName().contains(".OGG")
                                || listFile[i].getName().contains(".mp3")
                                || listFile[i].getName().contains(".MP3")
                                || listFile[i].getName().contains(".wav")
                                || listFile[i].getName().contains(".WAV")) {
                            type = context.getResources().getString(R.string.audios);

                        } else if (listFile[i].getName().contains(".db")) {
                            type = context.getResources().getString(R.string.others);
                        }


                        long time = listFile[i].lastModified();
                        long differnce = System.currentTimeMillis() - time;
                        // toDays truncates, so anything changed less than 24 hours ago gives 0,
                        // and a file changed 30 hours ago gives 1 and is excluded. abs also makes
                        // a timestamp up to a day in the future give 0.
                        long differnceInDays = Math.abs(TimeUnit.MILLISECONDS.toDays(differnce));
                        if (differnceInDays <= 0 && !type.equalsIgnoreCase("")) {
                            totalFileSize += DeviceUtils.INSTANCE.getFolderSize(listFile[i].getAbsoluteFile());
                        }


                    }

                }
            }
        }
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);


        // A null context skips both the preference update and the scan.
        if (context != null) {


            this.context = context;

            appSettings.setRepeatingNotificationStatus(false);
            // The scan runs off the main thread, so onReceive returns before any size is known.
            new ScanStorageTask().execute();

        }
    }

    /**
     * An inner class, so it reads and updates the outer instance's context and totalFileSize.
     */
    public class ScanStorageTask extends AsyncTask<Void, Void, Void> {


        @Override
        protected Void doInBackground(Void... params) {
            scanDirectory(new File(Environment.getExternalStorageDirectory().toString()));
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the main thread after the scan. A total of 12,000,000 bytes meets the
            // 10,485,760 threshold and sends the broadcast, while 5,000,000 sends nothing.
            if (totalFileSize >= sizeThreshold) {
                Intent intent = new Intent();
                // Listeners must match this action and read the long extra under the key
                // "filesize".
                intent.setAction("newfiles.activity");
                intent.putExtra("filesize", totalFileSize);
                context.sendBroadcast(intent);
            }
        }
    }
}
