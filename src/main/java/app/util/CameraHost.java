package app.util;

import android.content.Context;

/**
 * Holds the application context of the screen that creates it. SavedAppsFragment creates one
 * once storage access is granted; a null context is refused so that caller's catch returns.
 */
public class CameraHost {

    private final Context context;

    public CameraHost(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
