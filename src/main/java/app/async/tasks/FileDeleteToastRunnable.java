package app.async.tasks;

import android.content.Context;
import android.widget.Toast;

import landatro.device.manager.activity.FileLogsActivity;
import landatro.device.manager.pro.R;

/**
 * Shows a short toast reporting that some files could not be deleted. The context is read from the
 * owner's activity when run executes, not when the runnable is built.
 */
public class FileDeleteToastRunnable implements Runnable{
    public final FileLogsActivity.FileLogsWorker owner;

    public FileDeleteToastRunnable(FileLogsActivity.FileLogsWorker owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Context context = owner.getActivity().context;
        Toast.makeText(context, context.getResources().getString(R.string.some_file_unable_delete), Toast.LENGTH_SHORT).show();
    }
}
