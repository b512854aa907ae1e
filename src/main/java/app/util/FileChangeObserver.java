package app.util;

import android.content.Context;
import android.os.FileObserver;

/**
 * An implementation of {@link FileObserver} that watches for all events and ignores them.
 */
public final class FileChangeObserver extends FileObserver {

    /**
     * Intentionally empty: every event for the watched path is dropped.
     */
    @Override
    public void onEvent(int event, String path) {
    }

    public FileChangeObserver(Context context, String path) {
        super(path, FileObserver.ALL_EVENTS);
    }
}
