package app.shared.core.utils;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.async.tasks.BaseActivity;

/**
 * Toolbar set-up for a screen: BaseActivity.setupToolbar for the app's screens, the action bar's
 * title with an up arrow otherwise.
 */
public final class ActivityExtensions {
    private ActivityExtensions() {
    }

    /**
     * Bits of mask: 2 = no title background colour, 4 = default back navigation.
     */
    public static void setupToolbar(AppCompatActivity activity, CharSequence title, Integer titleBgColor,
                                    BaseActivity.NavCallback callback, int mask, Object unused) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).setupToolbar(title, (mask & 2) != 0 ? null : titleBgColor, (mask & 4) != 0 ? null : callback);
            return;
        }
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        } else {
            activity.setTitle(title);
        }
    }
}
