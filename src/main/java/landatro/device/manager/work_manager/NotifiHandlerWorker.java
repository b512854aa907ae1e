/*
 * Runs as a WorkManager job that warns about storage. When storage read permission is held, it
 * makes sure the app controller is initialized and subscribes a WorkerObserver, with this worker
 * as listener, to the shared app-state stream. It then reads free space on external storage and
 * posts a "Low Storage" notification that opens the splash activity. Subscriptions go into a
 * lazily created CompositeDisposable, which is cleared when doWork ends or when the worker is
 * stopped.
 */
package landatro.device.manager.work_manager;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.core.base.listeners.WorkEventListener;
import app.core.base.notifications.NotificationBuilder;
import app.core.base.observers.WorkerObserver;
import app.core.base.state.AppStateHolder;
import app.core.base.utils.FileSizeFormatter;

import landatro.device.manager.activity.SplashActivity2;
import landatro.device.manager.application.AppController;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import kotlin.LazyKt;

import io.reactivex.Observable;

public final class NotifiHandlerWorker extends Worker implements WorkEventListener {
    public final Context context;
    public final Lazy disposables;

    public NotifiHandlerWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workerParameters, "workerParams");
        this.context = context;
        // The CompositeDisposable is built only on first getValue, so a worker that never
        // subscribes still gets one when it is cleared.
        this.disposables = LazyKt.lazy(DisposablesFactory.INSTANCE);
    }

    @Override
    public ListenableWorker.Result doWork() {
        int sdkInt = Build.VERSION.SDK_INT;
        // Below API 23 permissions are granted at install, so only newer devices are checked;
        // checkSelfPermission returns 0 for PERMISSION_GRANTED.
        if (sdkInt < 23 || (sdkInt >= 23 && this.context.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0)) {
            AppController controller = AppController.Companion.getInstance();
            // A missing controller counts as not initialized, but initialize is then only called
            // if an instance exists.
            if (!(controller != null ? controller.initialized : false)) {
                controller = AppController.Companion.getInstance();
                if (controller != null) {
                    controller.initialize();
                }
            }
            // Subscribe to app state updates; disposed when the work finishes or the worker stops
            AppStateHolder appStateHolder = AppStateHolder.INSTANCE;
            Observable observable = AppStateHolder.observable;
            // With no state stream published yet, the worker skips subscribing and goes on to the
            // storage check.
            if (observable != null) {
                // No real error handler is supplied, so a stream error reaches RxJava's global
                // error hook instead of this worker.
                io.reactivex.disposables.Disposable disposable = observable.subscribe(new WorkerObserver<>(this), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
                ((io.reactivex.disposables.CompositeDisposable) this.disposables.getValue()).add(disposable);
            }
        }
        sdkInt = Build.VERSION.SDK_INT;
        // Permission is checked again, so without it no notification is posted, yet the work still
        // reports success.
        if (sdkInt < 23 || (sdkInt >= 23 && this.context.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0)) {
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            Intrinsics.checkNotNullExpressionValue(externalStorageDirectory, "Environment.getExternalStorageDirectory()");
            StatFs statFs = new StatFs(externalStorageDirectory.getPath());
            long freeBytes = statFs.getFreeBytes();
            // Integer division truncates; for example 5,000,000,000 free bytes gives 5000 and then
            // 4.
            long freeSpaceGb = (freeBytes / 1000000) / 1024;
            String freeSpace = FileSizeFormatter.Companion.toStringInStorageSizeForm(freeBytes);
            // The extra asks the splash activity to open on tab 5.
            Intent intent = new Intent(this.context, SplashActivity2.class).putExtra("ARG_DEFAULT_TAB", 5);
            NotificationBuilder notificationBuilder = new NotificationBuilder(this.context);
            StringBuilder sb = new StringBuilder();
            sb.append(freeSpace);
            sb.append("  Free storage available, Try removing large files, junk files & Duplicate files");
            // This is Kotlin's generated default-argument entry point; the trailing mask marks
            // which arguments take their declared defaults.
            NotificationBuilder.show$default(notificationBuilder, "Low Storage", sb.toString(), null, null, intent, 102, null, false, null, null, null, 1996);
        }
        ((io.reactivex.disposables.CompositeDisposable) this.disposables.getValue()).clear();
        ListenableWorker.Result success = ListenableWorker.Result.success();
        Intrinsics.checkNotNullExpressionValue(success, "Result.success()");
        return success;
    }

    /**
     * Progress callbacks from the observer are ignored.
     */
    @Override
    public void onUpdate(int i, int i2) {
    }

    @Override
    public void onStopped() {
        // Clearing here disposes the state subscription, so a cancelled worker stops receiving
        // updates.
        super.onStopped();
        ((io.reactivex.disposables.CompositeDisposable) this.disposables.getValue()).clear();
    }
}
