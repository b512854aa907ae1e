/*
 * Posts one notification about recently added files that opens SplashActivity2 with
 * ARG_DEFAULT_TAB set to 2, then returns success.
 */
package landatro.device.manager.work_manager;

import android.content.Context;
import android.content.Intent;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import landatro.device.manager.activity.SplashActivity2;

import app.notification.NotificationHelper;

// Notifies about newly created files
public final class NewlyFilesCreatedWorker extends Worker {
	public final Context context;

	public NewlyFilesCreatedWorker(Context context, WorkerParameters workerParams) {
		super(context, workerParams);
		this.context = context;
	}

	@Override
	public Result doWork() {
		Intent notifyIntent = new Intent(context, SplashActivity2.class);
		notifyIntent.putExtra("ARG_DEFAULT_TAB", 2);
		// The id falls in 2..100 at random, so earlier notifications are usually kept rather than
		// replaced.
		new NotificationHelper(this.context).showNotification("New files", "View recent added files on your phone.", null, null, notifyIntent, 2 + new java.util.Random().nextInt(99), null, false, null, null, null);
		return Result.success();
	}
}
