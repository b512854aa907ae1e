package app.main.modules.filemanager;

import android.content.Context;

/**
 * Whether files can be handed to the media scanner (it is part of every Android system).
 */
public final class MediaScanSupport {
    private MediaScanSupport() {
    }

    public static boolean isMediaScanAvailable(Context context) {
        return context != null;
    }
}
