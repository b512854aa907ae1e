/*
 * Syncs the stored app table with the installed packages. It builds an AppInfo for every installed
 * application and broadcasts progress locally as it goes. It then inserts the whole batch in one
 * Room transaction, reloads all stored apps and flags those whose package name is not among the
 * installed ones as deleted. Hilt supplies the database, while WorkManager supplies the context
 * and parameters as assisted values.
 */
package landatro.device.manager.work_manager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.hilt.work.HiltWorker;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import landatro.device.manager.room.main.MyDatabase;

import app.apps.dao.AppDaoImpl;
import app.files.model.AppInfo;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedInject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

@HiltWorker
public final class FetchAppsWorker extends Worker {
    public final Context context;
    public final MyDatabase database;

    @AssistedInject
    public FetchAppsWorker(@Assisted Context context, @Assisted final WorkerParameters workerParams, MyDatabase myDatabase) {
        super(context, workerParams);
        this.context = context;
        this.database = myDatabase;
    }

    @Override
    public Result doWork() {
        PackageManager mPm = getApplicationContext().getPackageManager();
        List<AppInfo> list = new ArrayList<>();
        ArrayList<String> allNames = new ArrayList<>();

        List<ApplicationInfo> packages = mPm.getInstalledApplications(PackageManager.GET_META_DATA);
        int size = packages.size();
        int index = 0;
        int count = size;
        while (index < count) {
            ApplicationInfo applicationInfo = packages.get(index);
            Context context = this.context;
            AppInfo appInfo = new AppInfo(context, mPm, applicationInfo);
            Intent progressIntent = new Intent("ACTION_FETCHING_APPS");
            int totalCount = packages.size();
            progressIntent.putExtra("TOTAL_APP_COUNT", totalCount);
            // CURRENT_APP_COUNT is the zero-based index sent before the app is added, so for 40
            // apps the last broadcast carries 39 of 40.
            progressIntent.putExtra("CURRENT_APP_COUNT", index);
            // A local broadcast stays inside this process; receivers must register for
            // ACTION_FETCHING_APPS with LocalBroadcastManager to see it.
            LocalBroadcastManager.getInstance(this.context).sendBroadcast(progressIntent);
            allNames.add(applicationInfo.packageName);
            list.add(appInfo);
            index++;
        }

        // The cast to the generated AppDaoImpl exposes its database and insertion adapter, so
        // every row goes in within one explicit transaction.
        AppDaoImpl appDao = (AppDaoImpl) database.getStorageDao();
        appDao.database.assertNotSuspendingTransaction();
        appDao.database.beginTransaction();
        // endTransaction in finally commits only if setTransactionSuccessful ran; if the insert
        // throws, the batch is rolled back.
        try {
            appDao.__insertionAdapterOfAppInfo.insertAndReturnIdsList(list);
            appDao.database.setTransactionSuccessful();
        } finally {
            appDao.database.endTransaction();
        }
        Iterable iterable = database.getStorageDao().getAllApps();
        Collection deletedApps = new ArrayList();

        // Apps stored earlier that are no longer installed
        for (Object item : iterable) {
            // contains scans allNames linearly, so this check costs stored apps times installed
            // apps comparisons.
            if (CollectionsKt.contains(allNames, ((AppInfo) item).packageName) != true) {
                deletedApps.add(item);
            }
        }
        List listOfDeletedApps = (List) deletedApps;
        Iterator it = listOfDeletedApps.iterator();

        while (it.hasNext()) {
            AppInfo appInfo = (AppInfo) it.next();
            if (appInfo != null) {
                // Rows are only flagged, not removed, and these same objects are passed to
                // updateApps below.
                appInfo.isDeleted = true;
            }
        }
        database.getStorageDao().updateApps(listOfDeletedApps);

        return Result.success();
    }
}
