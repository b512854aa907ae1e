package app.common.core.ui;

import androidx.core.app.ActivityCompat;

import app.common.core.helper.Constants;
import landatro.device.manager.activity.ImportParentActivity;

/** OK on the storage rationale: marks it shown and asks for read and write again. */
public final class ImportPermissionOkAction implements Runnable {
    public final ImportParentActivity activity;

    public ImportPermissionOkAction(ImportParentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.rationaleShown = true;
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, Constants.STORAGE_PERMISSION_REQUEST_CODE);
    }
}
