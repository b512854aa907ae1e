/*
 * Starts a suspicious-app check and notifies the user when it finds any. doWork creates an
 * AppListLoader with this worker as its range listener and sets a callback that runs
 * notifySuspiciousApps. That method passes the package manager, analytics and database to
 * DeviceUtils.scanSuspiciousApps. A local listener posts a notification only for a non-empty
 * result. doWork returns success without waiting for either callback.
 */
package landatro.device.manager.work_manager;

import android.content.Context;
import android.content.Intent;

import androidx.hilt.work.HiltWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import landatro.device.manager.activity.SplashActivity2;
import landatro.device.manager.room.main.MyDatabase;
import landatro.device.manager.rxjava.AutoDisposable;
import landatro.device.manager.pro.R;

import app.files.listeners.OnIntPairListener;
import app.analytics.AnalyticsLogger;
import app.device.util.DeviceUtils;
import app.device.util.StoragePaths;
import app.notification.NotificationHelper;
import app.loader.AppListLoader;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedInject;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@HiltWorker
public final class SuspeciousAppsWorker extends Worker implements OnIntPairListener {
    public final Context context;

    public final NotificationHelper notificationManager;

    public final AnalyticsLogger analytics;

    public final MyDatabase database;

    @AssistedInject
    public SuspeciousAppsWorker(@Assisted Context context, @Assisted final WorkerParameters workerParams, NotificationHelper myNotificationManager, AnalyticsLogger myAnalytics, MyDatabase myDatabase) {
        super(context, workerParams);
        this.context = context;
        this.notificationManager = myNotificationManager;
        this.analytics = myAnalytics;
        this.database = myDatabase;
    }

    public static final void notifySuspiciousApps(SuspeciousAppsWorker worker, List apps)  {
        // Shows a notification when suspicious apps were found
        class SuspiciousAppsListener extends Lambda implements Function1 {

            SuspiciousAppsListener() {
                super(1);
            }

            /**
             * Arity 1 matches Function1; this generic invoke casts its argument to List and
             * returns Unit as Kotlin expects.
             */
            @Override
            public Object invoke(Object value) {
                invoke((List) value);
                return Unit.INSTANCE;
            }

            public final void invoke(List list) {
                // An empty list posts nothing; any non-empty list posts one notification whatever
                // its size.
                if (list.isEmpty() != true) {
                    NotificationHelper helper = worker.notificationManager;
                    Context context = worker.context;
                    Integer tab = 1;
                    Intent notifyIntent = new Intent(context, SplashActivity2.class);
                    // tab is always 1 here, so the extra keyed by StoragePaths.isReloadAppKey is
                    // always set to 1.
                    if (tab != null) notifyIntent.putExtra(StoragePaths.isReloadAppKey, tab.intValue());
                    // The title comes from the app_name string resource, and the id is random in
                    // 2..100.
                    helper.showNotification(context.getString(R.string.app_name), "We found app that may be suspicious for your privacy. check out now.", null, null, notifyIntent, 2 + new java.util.Random().nextInt(99), null, false, null, null, null);
                }
            }
        }
        // A fresh AutoDisposable is passed on each call, and the listener above is the callback
        // handed to the scan.
        DeviceUtils.INSTANCE.scanSuspiciousApps(worker.analytics, worker.context.getPackageManager(), worker.database, new AutoDisposable(), false, new SuspiciousAppsListener());
    }

    @Override
    public Result doWork() {
        AppListLoader resultCallback =  new AppListLoader(this.context, this);
        resultCallback.listener = apps -> notifySuspiciousApps(this, apps);
        return Result.success();
    }

    /**
     * Required by OnIntPairListener; range updates are ignored.
     */
    @Override
    public void onRangeChanged(int i, int j) { }
}
