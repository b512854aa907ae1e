/*
 * Reports success when the app may read external storage and failure otherwise; it does no media
 * work itself, so its result only signals the permission state.
 */
package landatro.device.manager.work_manager;

import android.Manifest;
import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.async.tasks.AppUtils;

public final class FetchMediaWorker extends Worker {
	public FetchMediaWorker(Context context, WorkerParameters workerParams) {
		super(context, workerParams);
	}

	@Override
	public Result doWork() {
		if (AppUtils.hasPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
			return Result.success();
		}
		return Result.failure();
	}
}
