/*
 * Filters the owning AppListFragment's app list as the user types, keeping apps whose lower-cased
 * name starts with the lower-cased, trimmed query. onTextChanged rebuilds owner.filteredApps from
 * owner.allApps and passes it to owner.showApps, or shows the full list again once the box is
 * empty. The grid or list choice comes from the host activity's isSearchGrid flag, and the other
 * two TextWatcher callbacks do nothing.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import landatro.device.manager.activity.TabHostViewActivity;

import app.files.model.AppInfo;

public class AppListSearchTextWatcher implements TextWatcher {
    public final AppListFragment owner;

    public AppListSearchTextWatcher(AppListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The emptiness test uses the raw box length, not the trimmed query, so a box holding only
        // "  " still filters, with an empty prefix that matches every name.
        if (owner.searchBox.length() != 0) {
            // filteredApps lives on the owner and is cleared before each rebuild, so results from
            // earlier keystrokes do not pile up.
            owner.filteredApps.clear();
            for (AppInfo s : owner.allApps) {
                try {
                    if (s.appName.toLowerCase().startsWith(owner.searchBox
                            .getText()
                            .toString()
                            .toLowerCase()
                            .trim())) {
                        owner.filteredApps.add(s);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // If the host is not a TabHostViewActivity, nothing is redrawn even though
            // filteredApps was rebuilt.
            if (owner.getActivity() instanceof TabHostViewActivity) {
                owner.showApps(owner.filteredApps, ((TabHostViewActivity) owner.getActivity()).isSearchGrid);
            }

        } else {
            if (owner.getActivity() instanceof TabHostViewActivity) {
                owner.showApps(owner.allApps, ((TabHostViewActivity) owner.getActivity()).isSearchGrid);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
