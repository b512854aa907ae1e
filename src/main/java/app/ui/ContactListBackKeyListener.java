package app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * It's the case when we disable selecting after
 * clicking back while select function is enabled
 */
public class ContactListBackKeyListener implements DialogInterface.OnKeyListener {

    public final ContactListFragment dialogFragment;

    public ContactListBackKeyListener(ContactListFragment filterFragment) {
        dialogFragment = filterFragment;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Fires for both key down and key up of the back key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialogFragment.multiSelect = false;
        }
        // Every key is left to the dialog, so back also closes it.
        return false;
    }
}
