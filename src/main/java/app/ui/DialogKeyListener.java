package app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

public class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final ContactsFragment2 owner;

    public DialogKeyListener(ContactsFragment2 owner) {
        this.owner = owner;
    }
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            owner.filterMode = false;
        }
        // Every key is left to the dialog, so back reaches its default cancel.
        return false;
    }

}
