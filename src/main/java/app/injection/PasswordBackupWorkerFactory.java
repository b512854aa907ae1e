/*
 * Builds PasswordBackupWorkManager instances for WorkManager from the stored AppComponent. Each
 * create call passes the context and parameters through and adds a file helper and preferences,
 * both produced by builder methods on component.self.
 */
package app.injection;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import landatro.device.manager.passmanager.workmanagers.PasswordBackupWorkManager;

public class PasswordBackupWorkerFactory implements WorkerAssistedFactory {

    public final AppComponent component;

    public PasswordBackupWorkerFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public ListenableWorker create(
            Context context,
            WorkerParameters workerParameters
    ) {
        // A new file helper and preferences are built here on each call and are not shared with
        // other workers.
        return new PasswordBackupWorkManager(
                context,
                workerParameters,
                component.self.buildFileHelper(),
                component.self.buildPreferences());
    }
}
