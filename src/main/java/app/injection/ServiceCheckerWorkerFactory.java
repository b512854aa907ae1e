/*
 * Creates ServiceCheckerWorker instances for WorkManager. Each create call builds a new worker
 * from the incoming context and parameters and the digital wellbeing repository obtained from its
 * provider on component.self.
 */
package app.injection;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import landatro.device.manager.work_manager.ServiceCheckerWorker;

public class ServiceCheckerWorkerFactory implements WorkerAssistedFactory {

    public final AppComponent component;

    public ServiceCheckerWorkerFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public ListenableWorker create(
            Context context,
            WorkerParameters workerParameters
    ) {
        // The repository provider is queried on every call, so the instance handed over depends on
        // that provider's scoping.
        return new ServiceCheckerWorker(
                context,
                workerParameters,
                component.self.digitalWellbeingRepository.get()
        );
    }
}
