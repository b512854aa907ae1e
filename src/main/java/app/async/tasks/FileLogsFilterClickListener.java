/*
 * Click handler for one filter in the file logs popup. It always closes the popup and reloads the
 * list only when the filter actually changes.
 */
package app.async.tasks;

import android.view.View;

import landatro.device.manager.activity.FileLogsActivity;


public class FileLogsFilterClickListener implements View.OnClickListener {
    public final FileLogsActivity activity;

    public FileLogsFilterClickListener(FileLogsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.popupWindow.dismiss();
        // Picking the filter that is already active just closes the popup. In that case no
        // FileLogsLoadTask is started.
        if (this.activity.filterType != 11) {
            this.activity.filterType = 11;
            this.activity.new FileLogsLoadTask(null).execute(new Void[0]);
        }
    }
}
