package app.async.tasks;

/**
 * Static form of BaseActivity.setupToolbar for screens that pass the Kotlin default-argument
 * mask.
 */
public final class BaseActivityKt {
    private BaseActivityKt() {
    }

    /** Back-navigation callback of the toolbar. */
    public interface NavCallback extends BaseActivity.NavCallback {
    }

    /**
     * Bits of mask: 2 = no title background colour, 4 = default back navigation.
     */
    public static void setupToolbar(BaseActivity activity, CharSequence title, Integer titleBgColor,
                                    BaseActivity.NavCallback callback, int mask, Object unused) {
        activity.setupToolbar(title, (mask & 2) != 0 ? null : titleBgColor, (mask & 4) != 0 ? null : callback);
    }
}
