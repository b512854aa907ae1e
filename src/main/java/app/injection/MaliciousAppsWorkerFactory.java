/*
 * Creates MaliciousAppsWorker instances when WorkManager asks, giving each the incoming context
 * and parameters plus the database returned by the myDatabase provider on the stored AppComponent.
 */
package app.injection;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import landatro.device.manager.work_manager.MaliciousAppsWorker;

public class MaliciousAppsWorkerFactory implements WorkerAssistedFactory {

    public final AppComponent component;

    public MaliciousAppsWorkerFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public ListenableWorker create(
            Context context,
            WorkerParameters workerParameters
    ) {
        // A new worker object is built on every call, so no worker state carries over between
        // runs.
        return new MaliciousAppsWorker(
                context,
                workerParameters,
                component.self.myDatabase.get()
        );
    }
}
