/*
 * Search-box watcher that reloads the owning SystemAppsFragment's list on every text change. The
 * before and after callbacks do nothing.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

public class SystemAppsSearchTextWatcher implements TextWatcher {

    public final SystemAppsFragment owner;

    public SystemAppsSearchTextWatcher(SystemAppsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Not used
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires on every edit, deletions included, and ignores the change details.
        SystemAppsFragment.reloadList(owner);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Not used
    }
}
