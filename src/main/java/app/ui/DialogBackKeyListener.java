package app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Listening to the back key when the filter dialog is opened
 * But set multiselect to false
 */
public class DialogBackKeyListener implements DialogInterface.OnKeyListener {

    public final AllContactsFragment fragment;

    public DialogBackKeyListener(AllContactsFragment filterFragment) {
        fragment = filterFragment;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Fires for both key down and key up of the back key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            fragment.multiSelectFilter = false;
        }
        // Every key is left to the dialog, so back also closes the filter dialog.
        return false;
    }
}
