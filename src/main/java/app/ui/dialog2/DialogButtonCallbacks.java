/*
 * Callbacks for a dialog's positive and negative buttons, each given that dialog.
 */
package app.ui.dialog2;

import android.content.DialogInterface;

public interface DialogButtonCallbacks {
    void onPositive(DialogInterface dialog);
    void onNegative(DialogInterface dialog);
}
