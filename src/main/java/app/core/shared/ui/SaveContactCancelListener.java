package app.core.shared.ui;

import app.ui.AllContactsFragment;
import app.ui.EmptyClickListener;

/**
 * "No" of the save-to-SIM question of the SIM contacts page: nothing is saved
 * (EmptyClickListener).
 */
public class SaveContactCancelListener extends EmptyClickListener {
    public SaveContactCancelListener(AllContactsFragment fragment) {
        super(fragment);
    }
}
