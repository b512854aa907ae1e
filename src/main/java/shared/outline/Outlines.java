package shared.outline;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.ui.dialog2.DismissOnClickListener;
import app.util.time.AppUtils;

/**
 * Message dialog helpers (same as app.util.time.AppUtils).
 */
public final class Outlines {
    private Outlines() {
    }

    public static MaterialAlertDialogBuilder messageDialogBuilder(Context context, String message) {
        return AppUtils.createMessageDialog(context, message);
    }

    /** Adds the negative button (text resource textRes) and shows the dialog. */
    public static void showWithNegativeButton(Context context, int textRes, MaterialAlertDialogBuilder builder,
                                              DismissOnClickListener listener) {
        AppUtils.showNegativeButton(context, textRes, builder, listener);
    }
}
