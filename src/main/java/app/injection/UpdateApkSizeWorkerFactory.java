/*
 * Creates UpdateApkSizeWorker instances on WorkManager's request, pairing the incoming context and
 * parameters with the database returned by the myDatabase provider of the stored AppComponent.
 */
package app.injection;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import landatro.device.manager.work_manager.UpdateApkSizeWorker;

public class UpdateApkSizeWorkerFactory implements WorkerAssistedFactory {

    public final AppComponent component;

    public UpdateApkSizeWorkerFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public ListenableWorker create(
            Context context,
            WorkerParameters workerParameters
    ) {
        // Every call constructs a separate worker object, so runs share only what the database
        // provider shares.
        return new UpdateApkSizeWorker(
                context,
                workerParameters,
                component.self.myDatabase.get()
        );
    }
}
