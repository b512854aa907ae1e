/*
 * On click, clears the AllContactsFragment's multiSelectFilter flag and then dismisses the dialog
 * this listener was built with.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

public class ClearSelectionDismissListener implements View.OnClickListener {
    public final AllContactsFragment owner;
    public final Dialog dialog;

    public ClearSelectionDismissListener(AllContactsFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        owner.multiSelectFilter = false;
        dialog.dismiss();
    }
}
