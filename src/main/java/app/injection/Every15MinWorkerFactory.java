/*
 * Supplies WorkManager with Every15MinWorker instances assembled from the AppComponent. Each
 * create call builds a fresh worker from the given context and parameters. It adds an app settings
 * store and a digital wellbeing repository, both from providers, plus preferences built on
 * component.self.
 */
package app.injection;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import landatro.device.manager.work_manager.Every15MinWorker;

public class Every15MinWorkerFactory implements WorkerAssistedFactory {

    public final AppComponent component;

    public Every15MinWorkerFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public ListenableWorker create(
            Context context,
            WorkerParameters workerParameters
    ) {
        // If any provider or builder throws here, no worker is returned to WorkManager for this
        // request.
        return new Every15MinWorker(
                context,
                workerParameters,
                component.self.appSettingsStore.get(),
                component.self.buildPreferences(),
                component.self.digitalWellbeingRepository.get()
        );
    }
}
