package app.file.share;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;

import java.io.File;

/**
 * Extracts a zip archive (params: the archive File, the destination folder path) and then tells
 * its listener and callback, so the list can reload.
 */
public class FileMoveTask extends AsyncTask<Object, Void, Boolean> {
    public interface ExtractListener {
        void onExtractFinished();
    }

    public interface Callback {
        void onComplete();
    }

    public final Context context;
    public ExtractListener listener;
    public Callback callback;

    public FileMoveTask(Context context) {
        this.context = context;
    }

    @Override
    protected Boolean doInBackground(Object... params) {
        try {
            new ZipFile((File) params[0]).extractAll((String) params[1]);
            return true;
        } catch (ZipException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean ok) {
        if (!ok && context != null) {
            Toast.makeText(context, "Extraction failed", Toast.LENGTH_SHORT).show();
        }
        if (listener != null) listener.onExtractFinished();
        if (callback != null) callback.onComplete();
    }
}
