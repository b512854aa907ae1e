package app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Leaves every key to the dialog, so back closes it. Back also clears the search flag.
 */
public class BackKeyListener implements DialogInterface.OnKeyListener {
    public final NoPhoneContactsFragment dialogFragment;

    public BackKeyListener(NoPhoneContactsFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialogFragment.isSearchFiltered = false;
        }
        return false;
    }
}
