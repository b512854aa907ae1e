package app.async.tasks;

import android.view.View;
import android.widget.AdapterView;

import landatro.device.manager.activity.Option_Activity;

import app.util.AppPreferences;

/**
 * Writes the text of the selected spinner item to preferences under quick_app_sort_type whenever
 * the selection changes.
 */
public final class OptionSortListener implements AdapterView.OnItemSelectedListener {

    public final Option_Activity activity;

    public OptionSortListener(Option_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        String selectedStr = adapterView.getItemAtPosition(position).toString();
        AppPreferences prefs = activity.getPrefs();
        prefs.editor.putString("quick_app_sort_type",selectedStr);
        // apply commits the edit in the background and does not report failure. onNothingSelected
        // leaves the saved sort type unchanged.
        prefs.editor.apply();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
