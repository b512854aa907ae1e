/*
 * Builds SyncVaultToDriveWorker instances for WorkManager. Each create call supplies the context,
 * the parameters, the vault database from its provider, and a file helper and preferences built on
 * component.self.
 */
package app.injection;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import landatro.device.manager.work_manager.SyncVaultToDriveWorker;

public class SyncVaultToDriveWorkerFactory implements WorkerAssistedFactory {

    public final AppComponent component;

    public SyncVaultToDriveWorkerFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public ListenableWorker create(
            Context context,
            WorkerParameters workerParameters
    ) {
        // The argument order must match the worker's constructor exactly, because Java cannot
        // reorder parameters by their types.
        return new SyncVaultToDriveWorker(
                context,
                workerParameters,
                component.self.vaultDatabase.get(),
                component.self.buildFileHelper(),
                component.self.buildPreferences());
    }
}
