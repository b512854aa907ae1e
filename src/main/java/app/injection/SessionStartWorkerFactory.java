/*
 * Provides SessionStartWorker instances to WorkManager. Each create call builds a fresh worker
 * from the supplied context and parameters and a settings helper produced by
 * component.self.buildSettingsHelper.
 */
package app.injection;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import landatro.device.manager.work_manager.SessionStartWorker;

public class SessionStartWorkerFactory implements WorkerAssistedFactory {

    public final AppComponent component;

    public SessionStartWorkerFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public ListenableWorker create(
            Context context,
            WorkerParameters workerParameters
    ) {
        // The settings helper is built anew for each worker instead of being kept in this factory.
        return new SessionStartWorker(
                context,
                workerParameters,
                component.self.buildSettingsHelper()
        );
    }
}
