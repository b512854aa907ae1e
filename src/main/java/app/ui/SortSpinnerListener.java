/*
 * Saves the picked sort option, flags the quick app list for refresh and rebuilds the list.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

public class SortSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final UserAppsFragment owner;

    public SortSpinnerListener(UserAppsFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // needsRefresh is static, so the flag is shared by all UserAppsFragment instances.
        UserAppsFragment.needsRefresh = true;
        String selected = adapterView.getItemAtPosition(i).toString();
        // The item's text, not its position, is stored under "quick_app_sort_type", so the stored
        // value follows the spinner's labels.
        owner.prefs.editor.putString("quick_app_sort_type", selected);
        owner.prefs.editor.apply();
        owner.updateQuickAppList();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
