/*
 * On click, sets the FileLogsActivity's permissionDenied flag and then opens this app's system
 * app-info settings using the activity's stored context.
 */
package app.async.tasks;

import android.view.View;

import landatro.device.manager.activity.FileLogsActivity;

import app.device.util.DeviceUtils;

public class FileLogsClickListener implements View.OnClickListener {
    public final FileLogsActivity activity;

    public FileLogsClickListener(FileLogsActivity fileLogsActivity) {
        this.activity = fileLogsActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.permissionDenied = true;
        DeviceUtils.INSTANCE.openAppInfoSettings(this.activity.context);
    }
}
