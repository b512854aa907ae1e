package app.async.tasks;

import android.view.View;

import androidx.core.app.ActivityCompat;

import landatro.device.manager.activity.FileLogsActivity;

/** "OK" on the storage permission dialog of FileLogsActivity: asks for the permission; the answer comes back to onRequestPermissionsResult with request code 10. */
public class FileLogsPermissionListener implements View.OnClickListener {

    public final FileLogsActivity activity;

    public FileLogsPermissionListener(FileLogsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 10);
    }
}
