/*
 * Starts a background junk scan as a single named one-off work request, and exposes a process-wide
 * subject that can carry Double junk-size values.
 */
package app.cache;

import android.content.Context;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import landatro.device.manager.work_manager.JunkFinderWorker;

public final class JunkFinderScheduler {
	
	public static final JunkFinderScheduler instance = null;
	
	/**
	 * A BehaviorSubject replays its latest value to each new subscriber, so late observers still
	 * get the last junk size pushed.
	 */
	public static io.reactivex.subjects.BehaviorSubject<Double> junkSizes = io.reactivex.subjects.BehaviorSubject.create();
	public static boolean scheduled = false;

	public static final void enqueueJunkScan(final Context context) {
		// A null context returns at once, so nothing is enqueued.
		if (context == null) return;

		// Uses the application context so the work manager is not tied to a short-lived activity.
		WorkManager workManager =
		WorkManager.getInstance(context.getApplicationContext());

		final WorkRequest scanRequest =
			new OneTimeWorkRequest.Builder(JunkFinderWorker.class)
			.build();

		OneTimeWorkRequest oneTimeRequest = ((OneTimeWorkRequest) scanRequest);

		// KEEP means that while work under this name is still pending or running, the new request
		// is dropped instead of replacing it.
		workManager.enqueueUniqueWork(
			"JunkFinderWorker",
			ExistingWorkPolicy.KEEP,
			oneTimeRequest);
	}
	
}
