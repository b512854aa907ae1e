/*
 * Produces FetchContactsWorker instances for WorkManager. Each create call passes the context and
 * parameters through and adds the contacts database from its provider plus preferences built on
 * component.self.
 */
package app.injection;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import landatro.device.manager.work_manager.FetchContactsWorker;

public class FetchContactsWorkerFactory implements WorkerAssistedFactory {

    public final AppComponent component;

    public FetchContactsWorkerFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public ListenableWorker create(
            Context context,
            WorkerParameters workerParameters
    ) {
        // The contacts database comes from a provider get call, while preferences come from a
        // builder method invoked on every create call.
        return new FetchContactsWorker(
                context,
                workerParameters,
                component.self.contactsDatabase.get(),
                component.self.buildPreferences()
        );
    }
}
