/*
 * Builds DuplicateFilesFinderWorker instances for WorkManager through the AppComponent passed in.
 * Each create call constructs a new worker, pulling a duplicate-files database from a provider and
 * a permission helper from a builder method on component.self.
 */
package app.injection;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import landatro.device.manager.work_manager.DuplicateFilesFinderWorker;

public class DuplicateFilesFinderWorkerFactory implements WorkerAssistedFactory {
    
    public final AppComponent component;
    
    public DuplicateFilesFinderWorkerFactory(AppComponent component) {
        this.component = component;
    }
    
    @Override
    public ListenableWorker create(
            Context context,
            WorkerParameters workerParameters
    ) {
        // The arguments must follow the worker constructor's parameter order. Java evaluates them
        // left to right, so the database provider is resolved before the permission helper is
        // built.
        return new DuplicateFilesFinderWorker(
                context,
                workerParameters,
                component.self.duplicateFilesDatabaseProvider.get(),
                component.self.buildPermissionHelper()
        );
    }
}
