/*
 * Creates UpdateUserProfileWorker instances for WorkManager. Each create call passes the context
 * and parameters through and adds preferences built by component.self.buildPreferences.
 */
package app.injection;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import landatro.device.manager.work_manager.UpdateUserProfileWorker;

public class UpdateUserProfileWorkerFactory implements WorkerAssistedFactory {

    public final AppComponent component;

    public UpdateUserProfileWorkerFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public ListenableWorker create(
            Context context,
            WorkerParameters workerParameters
    ) {
        // Preferences come from a builder call, so each worker receives its own preferences object
        // from the component.
        return new UpdateUserProfileWorker(
                context,
                workerParameters,
                component.self.buildPreferences()
        );
    }
}
