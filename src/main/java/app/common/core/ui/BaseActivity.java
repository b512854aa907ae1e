package app.common.core.ui;

import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import landatro.device.manager.room.main.MyDatabase;

/**
 * Base of the screens that set themselves up through five hooks (HiddenAppsActivity,
 * ImportExportActivity, ImportParentActivity): the subclass sets its content view, then calls
 * initialize(), which runs the hooks in order. setToolbar titles the action bar and routes its
 * back arrow to the given listener.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** Called when the toolbar's back arrow is pressed. */
    public interface ToolbarListener {
        void onBackClick();
    }

    public MyDatabase appDatabase;

    private ToolbarListener toolbarListener;

    public abstract void setupViews();

    public abstract void setupObservers();

    public abstract void setupClickListeners();

    public abstract void loadData();

    public abstract void showHelp();

    /** Runs the setup hooks: views first, then observers and listeners, then the data load. */
    public void initialize() {
        if (appDatabase == null) {
            appDatabase = MyDatabase.getInstance(this);
        }
        setupViews();
        setupObservers();
        setupClickListeners();
        loadData();
    }

    public void setToolbar(String title, String subtitle, ToolbarListener listener) {
        toolbarListener = listener;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            setTitle(title);
            return;
        }
        actionBar.setTitle(title);
        actionBar.setSubtitle(subtitle);
        actionBar.setDisplayHomeAsUpEnabled(listener != null);
    }

    /** The defaults form: bit 2 of mask leaves subtitle unset. */
    public static void setToolbar$default(BaseActivity activity, String title, String subtitle, ToolbarListener listener, int mask, Object unused) {
        activity.setToolbar(title, (mask & 2) != 0 ? null : subtitle, listener);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home && toolbarListener != null) {
            toolbarListener.onBackClick();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
