package core.device.manager.dialog;

import android.content.DialogInterface;

/**
 * Told which button of a two-button dialog was pressed; the dialog is handed over so the
 * listener can dismiss it.
 */
public interface DialogActionListener {

    void onPositiveClick(DialogInterface dialog);

    void onNegativeClick(DialogInterface dialog);
}
