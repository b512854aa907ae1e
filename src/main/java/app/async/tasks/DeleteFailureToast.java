/*
 * A Runnable that, when run, shows a short toast with the some_file_unable_delete string, taking
 * its Context from the owning FileLogsWorker's activity both to read the string and to show the
 * toast.
 */
package app.async.tasks;

import android.content.Context;
import android.widget.Toast;

import landatro.device.manager.activity.FileLogsActivity;
import landatro.device.manager.pro.R;

public class DeleteFailureToast implements Runnable {
    public final FileLogsActivity.FileLogsWorker owner;

    public DeleteFailureToast(FileLogsActivity.FileLogsWorker owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Context context = owner.getActivity().context;
        Toast.makeText(context, context.getResources().getString(R.string.some_file_unable_delete), Toast.LENGTH_SHORT).show();
    }
}
