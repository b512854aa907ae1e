/*
 * Filters DisabledAppsFragment's list as the user types. filteredApps stays the full source, while
 * allApps is emptied and refilled with each app whose lowercased name starts with the trimmed,
 * lowercased query. The adapter is rebuilt from one list or the other on every text change.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.files.model.AppInfo;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DisabledAppsSearchTextWatcher implements TextWatcher {

    public final DisabledAppsFragment owner;

    public DisabledAppsSearchTextWatcher(DisabledAppsFragment owner) {
        this.owner = owner;
    }
    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        EditText searchEditText = owner.searchEditText;
        Intrinsics.checkNotNull(searchEditText);
        // Length counts raw characters, so a query of only spaces takes this branch; trimmed to
        // empty, it then matches every app that has a non-null name.
        if (searchEditText.length() != 0) {
            owner.allApps.clear();
            for (AppInfo appInfo : owner.filteredApps) {
                try {
                    String appName = appInfo.appName;
                    boolean matches = false;
                    // An app with a null name never matches and is left out of allApps.
                    if (appName != null) {
                        String lowerName = appName.toLowerCase();
                        EditText queryEditText = owner.searchEditText;
                        Intrinsics.checkNotNull(queryEditText);
                        String query = queryEditText.getText().toString().toLowerCase();
                        // Case-insensitive prefix match: "Cal " becomes "cal", which matches
                        // "Calculator" but not "Local Cal".
                        if (StringsKt.startsWith(lowerName, query.trim(), false)) {
                            matches = true;
                        }
                    }
                    if (matches) {
                        owner.allApps.add(appInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            owner.setupAdapter(owner.allApps);
        } else {
            owner.setupAdapter(owner.filteredApps);
        }
    }
}
