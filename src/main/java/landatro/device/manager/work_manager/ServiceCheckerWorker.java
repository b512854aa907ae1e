/*
 * Hilt-injected worker that calls ServiceStarter.startServices and reports success; an exception
 * thrown by that call ends the run as a failure through WorkManager's normal Worker handling.
 */
package landatro.device.manager.work_manager;

import android.content.Context;

import androidx.hilt.work.HiltWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.applock.ServiceStarter;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedInject;

@HiltWorker
public final class ServiceCheckerWorker extends Worker {
    public final ServiceStarter serviceStarter;

    @AssistedInject
    public ServiceCheckerWorker(@Assisted Context context, @Assisted final WorkerParameters workerParameters, ServiceStarter serviceStarter) {
        super(context, workerParameters);
        this.serviceStarter = serviceStarter;
    }

    @Override
    public Result doWork() {
        serviceStarter.startServices();
        return Result.success();
    }
}
