/*
 * Provides JunkFinderWorker instances to WorkManager through the WorkerAssistedFactory contract.
 * The AppComponent is kept in a field, but the create method reads nothing from it.
 */
package app.injection;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import landatro.device.manager.work_manager.JunkFinderWorker;

public class JunkFinderWorkerFactory implements WorkerAssistedFactory {

    public final AppComponent component;

    public JunkFinderWorkerFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public ListenableWorker create(
            Context context,
            WorkerParameters workerParameters
    ) {
        // The worker is built from only the context and WorkerParameters that WorkManager
        // supplies.
        return new JunkFinderWorker(
                context,
                workerParameters
        );
    }
}
