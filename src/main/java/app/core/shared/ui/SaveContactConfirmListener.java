package app.core.shared.ui;

import app.ui.ActionClickListener;
import app.ui.AllContactsFragment;

/**
 * "Yes" of the save-to-SIM question of the SIM contacts page: saves the selected contacts
 * (ActionClickListener).
 */
public class SaveContactConfirmListener extends ActionClickListener {
    public SaveContactConfirmListener(AllContactsFragment fragment) {
        super(fragment);
    }
}
