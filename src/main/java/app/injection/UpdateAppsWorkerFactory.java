/*
 * Produces UpdateAppsWorker instances for WorkManager. Each create call builds a worker from the
 * given context and parameters, the database from the myDatabase provider and the app settings
 * store from its provider.
 */
package app.injection;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import landatro.device.manager.work_manager.UpdateAppsWorker;

public class UpdateAppsWorkerFactory implements WorkerAssistedFactory {

    public final AppComponent component;

    public UpdateAppsWorkerFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public ListenableWorker create(
            Context context,
            WorkerParameters workerParameters
    ) {
        // The database is obtained before the settings store, following Java's left-to-right
        // argument evaluation.
        return new UpdateAppsWorker(
                context,
                workerParameters,
                component.self.myDatabase.get(),
                component.self.appSettingsStore.get());
    }
}
