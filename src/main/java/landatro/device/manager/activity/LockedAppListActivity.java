package landatro.device.manager.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import app.async.tasks.LockedAppListHost;
import landatro.device.manager.pro.R;
import landatro.device.manager.ui.app_lock.AppLockActivity;

/**
 * The apps the lock protects, by name; the button opens the app-lock screen to change them. The
 * list is read again on every resume.
 */
public final class LockedAppListActivity extends LockedAppListHost {
    public ListView listView;
    public View emptyText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_locked_app_list);
        init();
    }

    @Override
    public void initDependencies() {
    }

    @Override
    public void bindViews() {
        setupToolbar("Locked apps");
        listView = findViewById(R.id.listLockedApps);
        emptyText = findViewById(R.id.txtNoLockedApps);
    }

    @Override
    public void setupListeners() {
        findViewById(R.id.btnManageLocks).setOnClickListener(v -> startActivity(new Intent(this, AppLockActivity.class)));
    }

    @Override
    public void setupViewModel() {
    }

    @Override
    public void loadData() {
        List<String> names = new ArrayList<>();
        PackageManager pm = getPackageManager();
        for (String packageName : getPrefs().getLockedApps()) {
            try {
                names.add(pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString());
            } catch (PackageManager.NameNotFoundException e) {
                // Uninstalled since it was locked: shown by its package name.
                names.add(packageName);
            }
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        emptyText.setVisibility(names.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (listView != null) {
            loadData();
        }
    }
}
