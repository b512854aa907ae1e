/*
 * Filters a HideAppsFragment's app list as the search text changes. On each change it rebuilds
 * filteredApps from allApps, keeping apps whose lower-cased name starts with the trimmed,
 * lower-cased query, and passes that list to updateAdapter. An empty box passes allApps instead.
 * Only onTextChanged does any work.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.files.model.AppInfo;

import java.util.Locale;

public final class HideAppsSearchTextWatcher implements TextWatcher {

    public final HideAppsFragment searchFragment;

    public HideAppsSearchTextWatcher(HideAppsFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int changeStart, int before, int count) {
        boolean isEmpty;
        // A null searchEdit counts as not empty, so the filter runs; String.valueOf then turns the
        // missing text into the string "null".
        if (searchFragment.searchEdit == null || searchFragment.searchEdit.length() != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }
        if (!isEmpty) {
            // Cleared in place each time, so the result holds only matches for the current text.
            searchFragment.filteredApps.clear();
            for (AppInfo app: searchFragment.allApps) {
                // The try wraps one app at a time. An app whose name is null fails at toLowerCase,
                // prints a stack trace and is skipped, while the rest are still checked.
                try {
                    String appName = app.appName;
                    Locale locale = Locale.ROOT;
                    String name = appName.toLowerCase(locale);
                    EditText searchEdit = searchFragment.searchEdit;
                    // The query is read again for every app, not once before the loop.
                    String target = String.valueOf(searchEdit == null ? null : searchEdit.getText());
                    String searchPackage = target.toLowerCase(Locale.ROOT);
                    // Trim whitespace and control characters from both ends of the query.
                    boolean flag = false;
                    int length = searchPackage.length() - 1;
                    int start = 0;

                    // Example: "  ab " has length 5. start goes from 0 to 2, flag turns on at 'a',
                    // then length drops from 4 to 3 at the trailing space and the loop breaks at
                    // 'b'. An all-blank query ends with start past length.
                    while (start <= length) {
                        int index;
                        if (!flag) {
                            index = start;
                        } else {
                            index = length;
                        }

                        boolean isBlank;
                        // The test <= ' ' treats the space and every control character below it as
                        // blank.
                        if (searchPackage.charAt(index) <= ' ') {
                            isBlank = true;
                        } else {
                            isBlank = false;
                        }

                        if (!flag) {
                            if (!isBlank) {
                                flag = true;
                            } else {
                                ++start;
                            }
                        } else {
                            if (!isBlank) {
                                break;
                            }

                            --length;
                        }
                    }

                    // For "  ab " this is subSequence(2, 4), which gives "ab". For an all-blank "
                    // " it is subSequence(2, 2), which gives "".
                    searchPackage = searchPackage.subSequence(start, length + 1).toString();

                    // Both sides are already lower-cased in Locale.ROOT, so a case-sensitive check
                    // works. An empty trimmed query matches every app, because every string starts
                    // with "".
                    if (kotlin.text.StringsKt.startsWith(name, searchPackage, false)) {
                        searchFragment.filteredApps.add(app);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            searchFragment.updateAdapter(searchFragment.filteredApps);
        } else {
            searchFragment.updateAdapter(searchFragment.allApps);
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
