package app.common.core.ui;

import androidx.core.app.ActivityCompat;

import app.common.core.dialog.PermissionDialog;
import app.common.core.helper.Constants;
import landatro.device.manager.activity.ImportParentActivity;

/** Answer to the import screen's permission dialog: allow asks for read and write, deny leaves. */
public final class ImportPermissionListener implements PermissionDialog.Listener {
    public final ImportParentActivity activity;

    public ImportPermissionListener(ImportParentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAllow() {
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, Constants.STORAGE_PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onDeny() {
        activity.finish();
    }
}
