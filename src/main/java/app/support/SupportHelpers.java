package app.support;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import app.util.time.AppUtils;

/**
 * Dialog and HUD-service helpers of the app-stats screens (same as app.util.time.AppUtils).
 */
public final class SupportHelpers {
    private SupportHelpers() {
    }

    /** Sizes and shows the dialog; returns its view viewId. */
    public static View setUpDialog(Dialog dialog, int width, int height, boolean cancelable, int viewId) {
        return AppUtils.setupDialogWindow(dialog, width, height, cancelable, viewId);
    }

    /** Stops the app-stat HUD service of intent after delay ms. */
    public static void postAppStatHudTask(Context context, Intent intent, Handler handler, long delay) {
        AppUtils.postDelayedSecond(context, intent, handler, delay);
    }

    /** Stops the HUD service of intent after delay ms. */
    public static void postHudTask(Context context, Intent intent, Handler handler, long delay) {
        AppUtils.postDelayedFirst(context, intent, handler, delay);
    }
}
