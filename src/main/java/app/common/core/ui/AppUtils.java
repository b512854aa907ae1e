package app.common.core.ui;

import android.app.Activity;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Full-screen helpers for the players: hide the status and navigation bars, which come back for a
 * moment on a swipe from the edge.
 */
public final class AppUtils {

    private AppUtils() {
    }

    private static WindowInsetsControllerCompat controller(Activity activity) {
        WindowInsetsControllerCompat controller =
                WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        return controller;
    }

    public static void hideSystemBars(Activity activity) {
        controller(activity).hide(WindowInsetsCompat.Type.systemBars());
    }

    public static void hideNavigation(Activity activity) {
        controller(activity).hide(WindowInsetsCompat.Type.navigationBars());
    }

    /** True while the navigation bar is on screen; false before the window has insets. */
    public static boolean isNavigationVisible(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(decor);
        return insets != null && insets.isVisible(WindowInsetsCompat.Type.navigationBars());
    }
}
