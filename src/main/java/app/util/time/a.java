package app.util.time;

import android.widget.TextView;

import app.ui.MyAppsFragment2;

/**
 * Short-named text helper of the app lists (same as AppUtils.setMyAppsTextColor).
 */
public final class a {
    private a() {
    }

    /** Colours the label of the chosen sort row in the My Apps list. */
    public static void q0(MyAppsFragment2 fragment, int colorId, TextView textView) {
        AppUtils.setMyAppsTextColor(fragment, colorId, textView);
    }
}
