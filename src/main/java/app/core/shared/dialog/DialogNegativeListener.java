package app.core.shared.dialog;

import android.content.DialogInterface;
import android.view.View;

/**
 * Negative button of a yes/no dialog: closes the dialog, then runs listener (with no view).
 */
public final class DialogNegativeListener implements DialogInterface.OnClickListener {
    public final View.OnClickListener listener;

    public DialogNegativeListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (listener != null) {
            listener.onClick(null);
        }
    }
}
