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

import b1.b;
import b1.m.c.h;

import java.io.File;

import u0.h.g.a.a;

import z0.c.n;

/**
 * Worker that, when storage read access is granted, makes sure the app controller is initialized,
 * follows app state updates and posts a low-storage notification showing the free space.
 */
public final class NotifiHandlerWorker extends Worker implements WorkEventListener {
    public final Context context;
    public final b disposables;

    public NotifiHandlerWorker(Context context, WorkerParameters workerParameters) {
        h.e(context, "context");
        h.e(workerParameters, "workerParams");
        super(context, workerParameters);
        this.context = context;
        this.disposables = a.p0(DisposablesFactory.INSTANCE);
    }

    @Override
    public ListenableWorker.Result doWork() {
        h.e("MyWorkManager", "tag");
        int sdkInt = Build.VERSION.SDK_INT;
        // Below API 23 permissions are granted at install, so only newer versions need the runtime
        // check; 0 means granted.
        if (sdkInt < 23 || (sdkInt >= 23 && this.context.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0)) {
            AppController controller = AppController.Companion.getInstance();
            // A null controller counts as uninitialized, but initialize only runs if an instance
            // exists.
            if (!(controller != null ? controller.initialized : false)) {
                controller = AppController.Companion.getInstance();
                if (controller != null) {
                    controller.initialize();
                }
            }
            // Subscribe to app state updates; disposed when the worker stops
            AppStateHolder appStateHolder = AppStateHolder.INSTANCE;
            n observable = AppStateHolder.observable;
            if (observable != null) {
                z0.c.z.c disposable = observable.n(new WorkerObserver<>(this), z0.c.c0.b.a.e, z0.c.c0.b.a.c, z0.c.c0.b.a.d);
                ((z0.c.z.b) this.disposables.getValue()).b(disposable);
            }
        }
        sdkInt = Build.VERSION.SDK_INT;
        // Without the permission no notification is posted, yet the run still succeeds.
        if (sdkInt < 23 || (sdkInt >= 23 && this.context.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0)) {
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            h.d(externalStorageDirectory, "Environment.getExternalStorageDirectory()");
            StatFs statFs = new StatFs(externalStorageDirectory.getPath());
            long freeBytes = statFs.getFreeBytes();
            long freeSpaceGb = (freeBytes / 1000000) / 1024;
            String freeSpace = FileSizeFormatter.Companion.toStringInStorageSizeForm(freeBytes);
            Intent intent = new Intent(this.context, SplashActivity2.class).putExtra("ARG_DEFAULT_TAB", 5);
            NotificationBuilder notificationBuilder = new NotificationBuilder(this.context);
            StringBuilder sb = new StringBuilder();
            sb.append(freeSpace);
            sb.append("  Free storage available, Try removing large files, junk files & Duplicate files");
            // No free-space threshold is checked, so this is shown on every permitted run.
            NotificationBuilder.show$default(notificationBuilder, "Low Storage", sb.toString(), null, null, intent, 102, null, false, null, null, null, 1996);
        }
        // Success is returned on every path, so WorkManager never retries this work.
        ListenableWorker.Result success = ListenableWorker.Result.success();
        h.d(success, "Result.success()");
        return success;
    }

    @Override
    public void onUpdate(int i, int i2) {
    }

    @Override
    public void onStopped() {
        // Disposing here ends the state subscriptions added in doWork.
        super.onStopped();
        ((z0.c.z.b) this.disposables.getValue()).d();
    }
}
