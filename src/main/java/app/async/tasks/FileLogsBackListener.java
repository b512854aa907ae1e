package app.async.tasks;

import android.view.View;

import landatro.device.manager.activity.FileLogsActivity;

/** "Ignore" on the storage permission dialog of FileLogsActivity: without the permission there is nothing to show, so the screen closes. */
public class FileLogsBackListener implements View.OnClickListener {

    public final FileLogsActivity activity;

    public FileLogsBackListener(FileLogsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
