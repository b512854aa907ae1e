package app.core.shared.ui;

import android.app.Dialog;
import android.view.View;

import app.ui.AllContactsFragment;

/**
 * "Cancel" of the account filter dialog of the SIM contacts page: the page leaves its multi-select
 * filter mode and the dialog closes.
 */
public class AccountDialogDismissListener implements View.OnClickListener {
    public final AllContactsFragment fragment;
    public final Dialog dialog;

    public AccountDialogDismissListener(AllContactsFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        fragment.multiSelectFilter = false;
        dialog.dismiss();
    }
}
