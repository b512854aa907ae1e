package app.util.time;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

/**
 * HUD service helpers (same as AppUtils in this package).
 */
public final class CommonHelpers {
    private CommonHelpers() {
    }

    /** Starts the service cls and returns its intent. */
    public static Intent startServiceIntent(Context context, Class<?> cls) {
        return AppUtils.startServiceIntent(context, cls);
    }

    /** Stops the app-stat HUD service of intent after delay ms. */
    public static void postAppStatServiceTask(Context context, Intent intent, Handler handler, long delay) {
        AppUtils.postDelayedSecond(context, intent, handler, delay);
    }

    /** Stops the HUD service of intent after delay ms. */
    public static void postHudServiceTask(Context context, Intent intent, Handler handler, long delay) {
        AppUtils.postDelayedFirst(context, intent, handler, delay);
    }
}
