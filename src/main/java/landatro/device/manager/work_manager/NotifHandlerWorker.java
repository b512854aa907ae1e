/*
 * When external storage may be read, posts a junk-files alert once the junk scan reports at least
 * about 3 GB, plus a storage notice with the current free space. The junk path enqueues a scan
 * unless JunkFinderScheduler.scheduled is true and takes only the first size from
 * JunkFinderScheduler.junkSizes. It keeps that subscription in a lazily made CompositeDisposable,
 * which onStopped clears. doWork returns success right after subscribing, so the junk alert may
 * come later or not at all.
 */
package landatro.device.manager.work_manager;

import android.Manifest;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import landatro.device.manager.activity.JunkFilesActivity;
import landatro.device.manager.activity.SplashActivity2;

import app.files.listeners.OnIntPairListener;
import app.device.util.DeviceUtils;
import app.notification.NotificationHelper;
import app.cache.JunkFinderScheduler;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class NotifHandlerWorker extends Worker implements OnIntPairListener {
	public final Context context;
	public final Lazy disposables = LazyKt.lazy(NotifDisposableFactory.INSTANCE);

	public NotifHandlerWorker(Context context, WorkerParameters workerParams) {
		super(context, workerParams);
		this.context = context;
	}

	@Override
	public Result doWork() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
			//Junk files size
			if (JunkFinderScheduler.scheduled != true) JunkFinderScheduler.enqueueJunkScan(context);
			// When junkSizes is null nothing is subscribed, and only the storage notice below can
			// appear.
			Observable<Double> junkSizes = JunkFinderScheduler.junkSizes;
			if (junkSizes != null) {
				// take(1) ends the subscription after the first size, so one subscription posts at
				// most one junk notification.
				Disposable disposable = junkSizes.take(1).subscribe(value -> notifyJunkFiles(this, value), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
				((CompositeDisposable) disposables.getValue()).add(disposable);
			}
		}

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
			//Free storage available
			StatFs iStatFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
			// getAvailableBytes excludes blocks reserved from normal apps, so it reflects the
			// space actually usable.
			long freeSpace = iStatFs.getAvailableBytes();
			String formatSize = DeviceUtils.INSTANCE.formatFileSizeOneDecimal(freeSpace);

			Intent notifyIntent = new Intent(context, SplashActivity2.class);
			notifyIntent.putExtra("ARG_DEFAULT_TAB", 1);
			// The notice is posted whenever the permission check passes, whatever freeSpace is;
			// the fixed id 102 makes each run replace the previous notice.
			new NotificationHelper(context).showNotification("Low Storage", formatSize + "  Free storage available, Try removing large files, junk files & Duplicate files", null, null, notifyIntent, 102, null, false, null, null, null);

		}
		return Result.success();
	}

	@Override
	public void onStopped() {
		super.onStopped();
		((CompositeDisposable) disposables.getValue()).clear();
	}

	public static final void notifyJunkFiles(NotifHandlerWorker worker, Double junkSize) {
		double fileSize = junkSize;
		// Divides by 1,000,000 then by 1024, so 3,200,000,000 bytes gives 3200 / 1024 = 3.125 and
		// passes the 3.0 check; the cut-off is 3,072,000,000 bytes.
		double sizeInGb = (fileSize / 1000000 / 1024);
		if (sizeInGb >= 3.0) {
			Intent intent = new Intent(worker.context, JunkFilesActivity.class);
			TaskStackBuilder stackBuilder = TaskStackBuilder.create(worker.context);
			// Adds the back stack
			stackBuilder.addNextIntentWithParentStack(intent);
			// Gets a PendingIntent containing the entire back stack
			PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			// The cast drops any fraction of a byte before formatting.
			long sizeInLong = (long) junkSize.doubleValue();
			String formatJunkSize = DeviceUtils.INSTANCE.formatFileSizeOneDecimal(sizeInLong);
			String message = "You have junk files " + formatJunkSize + " created. Would you like to clean now";
            // The fixed id 101 means a new junk notification replaces an earlier one.
            new NotificationHelper(worker.context).showNotification("Junk files", message, null, pendingIntent, null, 101, null, false, null, null, null);
        }
	}

	/**
	 * Required by OnIntPairListener; range updates are ignored.
	 */
	@Override
	public void onRangeChanged(int i, int j) { }
}
