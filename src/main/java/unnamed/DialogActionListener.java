package unnamed;

import android.content.DialogInterface;

/**
 * Button listener for a two-button alert: which is 0 for the positive and 1 for the negative
 * button; either closes the dialog and runs its action.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int which;
    public final Runnable action;

    public DialogActionListener(int which, Runnable action) {
        this.which = which;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int button) {
        dialog.dismiss();
        action.run();
    }
}
