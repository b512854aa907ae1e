/*
 * Periodic background job that starts the app's services through the injected ServiceStarter and
 * then records the time of the run in preferences. Hilt supplies the preferences and the starter.
 * Each run returns success, and the listener callback it implements does nothing.
 */
package landatro.device.manager.work_manager;

import android.content.Context;

import androidx.hilt.work.HiltWorker;
import dagger.assisted.Assisted;
import dagger.assisted.AssistedInject;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.files.listeners.OnIntPairListener;
import app.util.AppPreferences;
import app.applock.ServiceStarter;
import app.contacts.WorkScheduler;

import kotlin.jvm.internal.Intrinsics;

@HiltWorker
public final class Every15MinWorker extends Worker implements OnIntPairListener {

    public final AppPreferences prefs;
    public final ServiceStarter serviceStarter;

    @AssistedInject
    public Every15MinWorker(@Assisted Context context, @Assisted WorkerParameters workerParams, WorkScheduler myWorkerManager,
                            AppPreferences prefs, ServiceStarter serviceStarter) {
        super(context, workerParams);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workerParams, "workerParams");
        Intrinsics.checkNotNullParameter(myWorkerManager, "myWorkerManager");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(serviceStarter, "serviceStarter");
        this.prefs = prefs;
        this.serviceStarter = serviceStarter;
    }

    @Override
    public Result doWork() {


        // Services are started before the timestamp is written, so the stored time marks a run in
        // which startServices returned without throwing.
        this.serviceStarter.startServices();
        // The value is wall-clock milliseconds since the epoch, stored under
        // LAST_15_MINUTES_CALLED. Readers can compare it with currentTimeMillis to see how long
        // ago the job last ran.
        this.prefs.editor.putLong("LAST_15_MINUTES_CALLED", System.currentTimeMillis());
        this.prefs.editor.apply();

        Result success = Result.success();

        Intrinsics.checkNotNullExpressionValue(success, "success()");
        return success;
    }

    @Override
    public void onRangeChanged(int positionStart, int itemCount) {
    }

}
