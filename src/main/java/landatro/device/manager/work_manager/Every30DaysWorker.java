/*
 * Background job with two notifications: a duplicate-file alert driven by the shared
 * PriceCache.prices stream, and a reminder to lock apps that is always posted. doWork subscribes
 * to the stream only when external storage may be read and keeps the subscription in a lazily made
 * CompositeDisposable. It returns success without waiting for a value. onStopped clears that
 * container so a stopped worker gets no more values.
 */
package landatro.device.manager.work_manager;

import android.Manifest;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import landatro.device.manager.activity.DuplicateFileActivity;
import landatro.device.manager.activity.SplashActivity2;

import app.cache.PriceCache;
import app.notification.NotificationHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import kotlin.Lazy;
import kotlin.LazyKt;

// Runs every 30 days
public final class Every30DaysWorker extends Worker {
	public final Context context;
	/**
	 * Made on first getValue by DisposableFactory; doWork and onStopped go through this same Lazy,
	 * so they share one container.
	 */
	public final Lazy disposables = LazyKt.lazy(DisposableFactory.INSTANCE);

	public Every30DaysWorker(Context context, WorkerParameters workerParams) {
		super(context, workerParams);
		this.context = context;
	}

	@Override
	public Result doWork() {
		// Notify when duplicate files were found
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
			// Below API 23 storage permission is granted at install time, so only newer devices
			// need the runtime check.
			Observable<Double> prices = PriceCache.prices;
			if (prices != null) {
				// Every emission calls notifyDuplicateFiles, not only the first.
				Disposable disposable = prices.subscribe(value -> notifyDuplicateFiles(this, value), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
				((CompositeDisposable) disposables.getValue()).add(disposable);
			}
		}

		// Remind to lock apps
		Intent notifyIntent = new Intent(context, SplashActivity2.class);
		notifyIntent.putExtra("ARG_DEFAULT_TAB", 1);
        // The id is 2 plus a random 0..98, so it lies in 2..100 and runs usually add a
        // notification instead of replacing one.
        new NotificationHelper(context).showNotification("Lock Apps", "You may want to lock your social media or finance app for security", null, null, notifyIntent, 2 + new java.util.Random().nextInt(99), null, false, null, null, null);
		return Result.success();
	}

	@Override
	public void onStopped() {
		super.onStopped();
		((CompositeDisposable) disposables.getValue()).clear();
	}

	public static final void notifyDuplicateFiles(Every30DaysWorker worker, Double duplicateSize) {
		double fileSize = duplicateSize;
		// For example 0.5 posts nothing, while 1.0 or more posts the alert.
		if (fileSize  >= 1.0) {
			Intent intent = new Intent(worker.context, DuplicateFileActivity.class);
			TaskStackBuilder stackBuilder = TaskStackBuilder.create(worker.context);
			stackBuilder.addNextIntentWithParentStack(intent);
			PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            new NotificationHelper(worker.context).showNotification("Duplicate files", "There are duplicate files found on your phone. Clean now!", null, pendingIntent, null, 2 + new java.util.Random().nextInt(99), null, false, null, null, null);
        }
	}

}
