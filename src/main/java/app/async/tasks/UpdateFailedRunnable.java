/*
 * Shows a short "Update failed" toast using ExtractVcfActivity's context; Toast needs a Looper
 * thread, so it is meant to run on the main thread.
 */
package app.async.tasks;

import android.widget.Toast;

import landatro.device.manager.activity.ExtractVcfActivity;

public class UpdateFailedRunnable implements Runnable {
    public final ExtractVcfActivity activity;

    public UpdateFailedRunnable(ExtractVcfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity.context, "Update failed", Toast.LENGTH_SHORT).show();
    }
}
