/*
 * Refreshes stored app sizes. With storage permission it loads every app row from Room, runs
 * AppSizeHelper.loadAppSize on each row that has a package name, and writes the full list back
 * with one updateApps call. Without permission it returns success, so nothing is written and the
 * run is not retried. As a CoroutineWorker it returns its Result directly rather than suspending.
 */
package landatro.device.manager.work_manager;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.hilt.work.HiltWorker;
import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import landatro.device.manager.room.main.MyDatabase;

import app.files.model.AppInfo;
import app.core.common.size.AppSizeHelper;
import app.device.util.DeviceUtils;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedInject;

import java.util.List;

import kotlin.coroutines.Continuation;

@HiltWorker
public final class UpdateApkSizeWorker extends CoroutineWorker {
    public final Context context;
    public final MyDatabase database;

    @AssistedInject
    public UpdateApkSizeWorker(@Assisted Context context, @Assisted final WorkerParameters workerParams, MyDatabase myDatabase) {
        super(context, workerParams);
        this.context = context;
        this.database = myDatabase;
    }

    @Override
    public Object doWork(Continuation<? super Result> continuation) {
        // check read media files permission
        if (app.async.tasks.AppUtils.hasStoragePermissions(context, "android.permission.READ_EXTERNAL_STORAGE") == false) return Result.success();
        // Get all apps from the database
        List<AppInfo> apkFilesList = database.getStorageDao().getAllApps();
        for (AppInfo item : apkFilesList) {
            // Rows without a package name are skipped but are still written back unchanged in the
            // final update.
            if (item.packageName != null) {
                PackageManager packageManager = context.getPackageManager();
                String packageName = item.packageName;
                // loadAppSize gets the same AppInfo object that updateApps writes, so whatever it
                // sets on the item is stored.
                AppSizeHelper.loadAppSize(context, item, packageManager, packageName);
            }
        }

        database.getStorageDao().updateApps(apkFilesList);
        return Result.success();
    }

}
