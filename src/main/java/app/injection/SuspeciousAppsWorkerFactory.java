/*
 * Assembles SuspeciousAppsWorker instances for WorkManager from the stored AppComponent. Each
 * create call passes the context and parameters through and adds a permission helper and an app
 * info helper from builder methods, plus the database from the myDatabase provider.
 */
package app.injection;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import landatro.device.manager.work_manager.SuspeciousAppsWorker;

public class SuspeciousAppsWorkerFactory implements WorkerAssistedFactory {

    public final AppComponent component;

    public SuspeciousAppsWorkerFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public ListenableWorker create(
            Context context,
            WorkerParameters workerParameters
    ) {
        // Arguments are evaluated left to right, so both helpers are built before the database
        // provider is asked.
        return new SuspeciousAppsWorker(
                context,
                workerParameters,
                component.self.buildPermissionHelper(),
                component.self.buildAppInfoHelper(),
                component.self.myDatabase.get()
        );
    }
}
