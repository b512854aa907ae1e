package support.menu;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

import landatro.device.manager.pro.R;

/**
 * Options menu of a file-manager screen. Its items take ids from firstMenuItemId on, and the
 * screens it starts answer with request codes from firstRequestCode on. The one item it adds
 * starts the activity's search (onSearchRequested).
 */
public class OptionsMenuHelper {
    public int firstMenuItemId;
    public int firstRequestCode;
    public final Activity activity;

    public OptionsMenuHelper(Activity activity) {
        this.activity = activity;
    }

    public void onCreateOptionsMenu(Menu menu) {
        MenuItem search = menu.add(Menu.NONE, firstMenuItemId, Menu.NONE, R.string.search);
        search.setOnMenuItemClickListener(item -> activity.onSearchRequested());
    }
}
