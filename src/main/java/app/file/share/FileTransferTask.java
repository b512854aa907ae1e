/*
 * Copies or moves the FileItems in items into a destination directory on an AsyncTask, showing
 * toasts before and after and reporting the result through a TransferCallback. A caller sets items
 * and mode, then calls startTransfer, which stores the callback and starts CopyTask or MoveTask
 * according to the mode's ordinal. Each task captures the callback when it is created and reads
 * items in the background. When it finishes, it clears items and resets the callback field if the
 * field still holds its own callback. Copying walks folders through copyDirectory, which hands
 * each plain file to copyFile.
 */
package app.file.share;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import landatro.device.manager.pro.R;

import app.async.tasks.AppUtils;
import app.filemanager.model.FileItem;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

public class FileTransferTask {
    public final Context context;
    /**
     * Read by the running task's background loop and cleared in its onPostExecute; it must be set,
     * together with mode, before startTransfer is called.
     */
    public List<FileItem> items;
    public TransferMode mode;
    public TransferCallback callback;

    public FileTransferTask(Context context) {
        this.context = context;
    }

    public boolean hasItems() {
        return items != null && !items.isEmpty();
    }

    /**
     * Streams src into dst in 32 KiB chunks, then asks AppUtils.scanFile to index dst. Returns
     * true only if every step finished without an exception; on failure, any partly written dst
     * stays in place.
     */
    public final boolean copyFile(File src, File dst) {
        boolean success = false;
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);
            byte[] buf = new byte[32768];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            // Reached only after the full copy, so a failed copy is never scanned.
            AppUtils.scanFile(context, dst);
            success = true;
        } catch (Exception ignored) {
        } finally {
            // Both streams are closed however the try block ended, and an error while closing
            // leaves the result unchanged.
            try {
                if (in != null) {
                    in.close();
                }

                if (out != null) {
                    out.close();
                }
            } catch (Exception e) {
                Intrinsics.checkNotNullParameter(e, "e");
            }

        }

        return success;
    }

    /**
     * The absolute destination becomes the root that the recursion skips, so copying a folder into
     * itself terminates. For example, copying /x into /x creates a new child of /x, which the
     * listing of /x then includes and the loop passes over.
     */
    public final boolean copyDirectory(File srcDir, File dstDir) {
        return copyDirectory(srcDir, dstDir, dstDir.getAbsoluteFile());
    }

    /**
     * Plain files go to copyFile. A folder is created if missing and each child is copied
     * recursively, and the result is true only when every child succeeded. A folder that can't be
     * listed returns false.
     */
    private boolean copyDirectory(File srcDir, File dstDir, File root) {
        boolean success = true;
        if (srcDir.isDirectory()) {
            if (!dstDir.exists()) {
                dstDir.mkdir();
            }

            String[] names = srcDir.list();
            if (names == null) {
                return false;
            }
            int count = names.length;

            for (int index = 0; index < count; ++index) {
                String name = names[index];
                if (new File(srcDir, name).getAbsoluteFile().equals(root)) {
                    continue;
                }
                boolean copied = this.copyDirectory(new File(srcDir, name), new File(dstDir, name), root);
                // Failures are accumulated rather than returned, so the remaining children are
                // still copied.
                success &= copied;
            }
        } else {
            success = success & this.copyFile(srcDir, dstDir);
        }

        return success;
    }

    /**
     * A task runs only when dest is a directory; otherwise nothing starts and cb is never called.
     * Ordinal 0 is COPY and 1 is CUT.
     */
    public void startTransfer(File dest, TransferCallback cb) {
        this.callback = cb;
        if (!dest.isDirectory()) {
        } else {
            switch (this.mode.ordinal()) {
                case 0:
                    (new CopyTask()).execute(new File[]{dest});
                    break;
                case 1:
                    (new MoveTask()).execute(new File[]{dest});
            }

        }
    }

    /**
     * startTransfer switches on the ordinal, so reordering these constants changes which task
     * runs.
     */
    public enum TransferMode {
        COPY, CUT
    }

    public interface TransferCallback {
        void onTransferFinished(boolean mSuccess);
    }

    public class CopyTask extends AsyncTask<File, Object, Boolean> {
        /**
         * Captured when startTransfer creates the task, after it set callback, so this task
         * reports to its own call's callback even if a later call replaces the field.
         */
        private final TransferCallback taskCallback = callback;

        @Override
        public void onPreExecute() {
            Toast.makeText(context, R.string.copying, Toast.LENGTH_SHORT).show();
        }

        @Override
        public Boolean doInBackground(File... params) {
            boolean success = true;
            File dest = params[0];

            // Each item goes to a free name in dest from findAvailableFile: files use copyFile and
            // anything else uses copyDirectory. A single failure makes the whole result false
            // without stopping the loop.
            for (FileItem item : items) {
                success &=
                        item.file.isFile() ?
                                copyFile(item.file, FileUtils.findAvailableFile(context, dest, item.getDisplayName())) :
                                copyDirectory(item.file, FileUtils.findAvailableFile(context, dest, item.getDisplayName()));
            }
            return success;
        }

        @Override
        public void onPostExecute(Boolean success) {
            Toast.makeText(context, success ? R.string.copied : R.string.copy_error, Toast.LENGTH_SHORT).show();
            // Runs on the main thread after the background loop has finished, so clearing the list
            // here can't disturb that iteration.
            items.clear();

            taskCallback.onTransferFinished(success);
            // Clears the field only if no newer startTransfer replaced it, so a later transfer's
            // callback is kept.
            if (callback == taskCallback) {
                callback = null;
            }
        }
    }

    public class MoveTask extends AsyncTask<File, Object, Boolean> {
        private final TransferCallback taskCallback = callback;

        @Override
        public void onPreExecute() {
            Toast.makeText(context, R.string.moving, Toast.LENGTH_SHORT).show();
        }

        @Override
        public Boolean doInBackground(File... params) {
            boolean success = true;
            File dest = params[0];

            // Each item is renamed into dest. The result is true only if every rename succeeded,
            // and only successful targets are scanned.
            for (FileItem item : items) {
                item.file.getAbsoluteFile();
                // renameTo can fail, for example across filesystems. The source then stays in
                // place and the move counts as failed.
                // A file moved onto another of its name gets a free name; moved onto itself, it stays.
                File target = FileUtils.childFile(dest, item.getDisplayName());
                if (!target.getAbsoluteFile().equals(item.file.getAbsoluteFile()))
                    target = FileUtils.findAvailableFile(context, dest, item.getDisplayName());
                boolean result = item.file.renameTo(target);
                if (result) {
                    // Scans the new path so the media index sees the moved file.
                    AppUtils.scanFile(context, target);
                }
                success &= result;
            }
            return success;
        }

        @Override
        public void onPostExecute(Boolean success) {
            Toast.makeText(context, success ? R.string.moved : R.string.move_error, Toast.LENGTH_SHORT).show();
            items.clear();

            taskCallback.onTransferFinished(success);
            if (callback == taskCallback) {
                callback = null;
            }
        }
    }
}
