/*
 * Calls setUpListeners on the UserAppsFragment each time the watched text changes; the before and
 * after callbacks do nothing, so only onTextChanged reacts.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

public class SearchTextWatcher implements TextWatcher {
    public final UserAppsFragment fragment;

    public SearchTextWatcher(UserAppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.setUpListeners();
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override public void afterTextChanged(Editable s) {

    }
}
