package landatro.device.manager.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.async.tasks.PermissionSecurityActivityBase;
import app.model.TitledItem;
import app.ui.adapter.PermissionAdapter;

import landatro.device.manager.pro.R;

/**
 * Lists the special permissions the security features rely on (overlay for the alarm lock
 * screen, device admin, the app's own permission page); a click opens the matching system screen.
 */
public final class PermissionSecurityActivity extends PermissionSecurityActivityBase {

    public RecyclerView recyclerView;
    public final List<TitledItem> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        recyclerView = new RecyclerView(this);
        setContentView(recyclerView);
        init();
    }

    @Override
    public void bindViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void loadData() {
        items.clear();
        items.add(new TitledItem(1, "Overlay", getString(R.string.overlay_desc)));
        items.add(new TitledItem(2, "Device admin", getString(R.string.device_admin_explanation)));
        items.add(new TitledItem(3, "Permissions", getPackageName()));
        recyclerView.setAdapter(new PermissionAdapter(items, this::onPermissionClick));
    }

    public void onPermissionClick(int id) {
        Uri packageUri = Uri.parse("package:" + getPackageName());
        switch (id) {
            case 1:
                startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri));
                break;
            case 2:
                startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
                break;
            default:
                startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri));
                break;
        }
    }

    @Override
    public void setupViewModel() {
    }

    @Override
    public void setupListeners() {
    }

    @Override
    public void initDependencies() {
    }
}
