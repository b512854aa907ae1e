/*
 * Background job that posts one notification about the advanced lock features; tapping it opens
 * SplashActivity2 on a chosen tab. The job always reports success, and the listener callback it
 * implements does nothing.
 */
package landatro.device.manager.work_manager;

import android.content.Context;
import android.content.Intent;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.files.listeners.OnIntPairListener;
import app.notification.NotificationHelper;

import landatro.device.manager.activity.SplashActivity2;

import kotlin.jvm.internal.Intrinsics;

public final class AdvanceAppLockWorker extends Worker implements OnIntPairListener {
    public final Context appContext;

    public AdvanceAppLockWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workerParams, "workerParams");
        this.appContext = context;
    }

    @Override
    public Result doWork() {
        Intent mainIntent = new Intent(appContext, SplashActivity2.class);
        // Tab index 1 is passed as ARG_DEFAULT_TAB for the splash screen to read.
        mainIntent.putExtra("ARG_DEFAULT_TAB", 1);

        // The id argument is 2 plus nextInt(99), which falls between 2 and 100, so separate runs
        // usually post separate notifications instead of replacing one another.
        new NotificationHelper(appContext).showNotification(
                "Advance Lock",
                "Try advance lock private notification, prevent from uninstall, etc.",
                null,
                null,
                mainIntent,
                2 + new java.util.Random().nextInt(99),
                null,
                false,
                null,
                null,
                null
        );

        return Result.success();
    }

    @Override
    public void onRangeChanged(int paramInt1, int paramInt2) {

    }
}
