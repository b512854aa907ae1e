package shared.outline;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import app.util.time.AppUtils;

/**
 * Stops a HUD overlay service after a delay (same as app.util.time.AppUtils).
 */
public final class OutlineHelpers {
    private OutlineHelpers() {
    }

    /** Stops the service of intent (the HUD) after delay ms. */
    public static void postDelayedFirst(Context context, Intent intent, Handler handler, long delay) {
        AppUtils.postDelayedFirst(context, intent, handler, delay);
    }

    /** Stops the service of intent (the app-stat HUD) after delay ms. */
    public static void postDelayedSecond(Context context, Intent intent, Handler handler, long delay) {
        AppUtils.postDelayedSecond(context, intent, handler, delay);
    }
}
