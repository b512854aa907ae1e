/*
 * Dialog button handler that clears the owner fragment's isSearchFiltered flag and then dismisses
 * the dialog it was created with.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

public class DialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public final NoPhoneContactsFragment owner;

    @Override
    public void onClick(View v) {
        owner.isSearchFiltered = false;
        dialog.dismiss();
    }

    public DialogDismissListener(NoPhoneContactsFragment allContactsFragment, Dialog dialog) {
        this.owner = allContactsFragment;
        this.dialog = dialog;
    }
}
