/*
 * Creates a FetchAppsWorker for each WorkManager request, handing it the context, the parameters
 * and the database obtained from the myDatabase provider on the stored AppComponent.
 */
package app.injection;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import landatro.device.manager.work_manager.FetchAppsWorker;

public class FetchAppsWorkerFactory implements WorkerAssistedFactory {

    public final AppComponent component;

    public FetchAppsWorkerFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public ListenableWorker create(
            Context context,
            WorkerParameters workerParameters
    ) {
        // Whether each call gets the same database object depends on how that provider is scoped.
        return new FetchAppsWorker(
                context,
                workerParameters,
                component.self.myDatabase.get()
        );
    }
}
