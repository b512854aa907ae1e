package app.device.manager.common;

import android.app.Activity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.ui.dialog2.DialogButtonCallbacks;
import landatro.device.manager.pro.R;

/**
 * A titled message dialog with OK and Cancel buttons that report to callbacks.
 */
public final class DialogUtils {
    private DialogUtils() {
    }

    /**
     * Bits of mask: 4 = default OK text, 8 = default Cancel text, 16 = no callbacks (both buttons
     * only close the dialog).
     */
    public static void showAlertDialog(Activity activity, String title, String message, String okText, String cancelText,
                                       DialogButtonCallbacks callbacks, int mask, Object unused) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String ok = (mask & 4) != 0 || okText == null ? activity.getString(R.string.ok) : okText;
        String cancel = (mask & 8) != 0 || cancelText == null ? activity.getString(R.string.cancel) : cancelText;
        final DialogButtonCallbacks listener = (mask & 16) != 0 ? null : callbacks;
        new MaterialAlertDialogBuilder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(ok, (dialog, which) -> {
                    if (listener != null) {
                        listener.onPositive(dialog);
                    } else {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(cancel, (dialog, which) -> {
                    if (listener != null) {
                        listener.onNegative(dialog);
                    } else {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
