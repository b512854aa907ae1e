/*
 * On click, turns off multi-select on the ContactListFragment and dismisses the given dialog,
 * without applying any filter choice.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

public class ContactListDialogDismissListener implements View.OnClickListener {
    public final ContactListFragment owner;
    public final Dialog dialog;

    public ContactListDialogDismissListener(ContactListFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        owner.multiSelect = false;
        dialog.dismiss();
    }
}
