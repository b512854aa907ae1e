/*
 * Cancel handler of the contacts filter dialog: it leaves filter mode and closes the dialog
 * without touching the contact list.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

public class DialogDismissClickListener implements View.OnClickListener {

    public final ContactsFragment2 owner;
    public final Dialog dialog;

    public DialogDismissClickListener(ContactsFragment2 owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        owner.filterMode = false;
        dialog.dismiss();
    }
}
