/*
 * Background job that brings a stored table of app records in line with the apps the package
 * manager reports as installed. doWork reads both package-name lists and works out which packages
 * are new, gone, or back after being flagged deleted. It applies all of these changes in one
 * database transaction through syncApps, which builds a full record per new package from
 * package-manager data and DeviceUtils helpers. Once the transaction returns, doWork queues a
 * unique UpdateApkSizeWorker run and reports success.
 */
package landatro.device.manager.work_manager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.hilt.work.HiltWorker;
import androidx.work.CoroutineWorker;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import androidx.work.WorkerParameters;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedInject;

import landatro.device.manager.room.main.MyDatabase;

import app.files.model.AppInfo;
import app.contacts.WorkScheduler;
import app.device.util.DeviceUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

@HiltWorker
public final class UpdateAppsWorker extends CoroutineWorker {

    public final WorkScheduler workerManager;
    public final MyDatabase database;
    public final Context mContext;


    /**
     * WorkManager supplies context and workerParams at run time and Dagger supplies the database
     * and scheduler; each argument throws if null.
     */
    @AssistedInject
    public UpdateAppsWorker(@Assisted Context context,
                            @Assisted WorkerParameters workerParams,
                            MyDatabase myDatabase,
                            WorkScheduler myWorkerManager) {
        super(context, workerParams );
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workerParams, "workerParams");
        Intrinsics.checkNotNullParameter(myDatabase, "myDatabase");
        Intrinsics.checkNotNullParameter(myWorkerManager, "myWorkerManager");
        mContext = context;
        database = myDatabase;
        workerManager = myWorkerManager;
    }

    // Stores newly installed apps and marks uninstalled ones as deleted.
    public static final void syncApps(List addToDb, Set appsRemoved, PackageManager mPm, UpdateAppsWorker worker) {
        // Any failure, including NameNotFoundException for a package uninstalled since the list
        // was read, escapes through sneakyThrow; inside runInTransaction that rolls back every
        // insert and flag made so far in this run.
        try {
            Intrinsics.checkNotNullParameter(addToDb, "$addToDb");
            Intrinsics.checkNotNullParameter(appsRemoved, "$appsRemoved");
            Intrinsics.checkNotNullParameter(worker, "this$0");
            for (ApplicationInfo applicationInfo : (List<ApplicationInfo>) addToDb) {
                // Two lookups fetch activities and requested permissions separately; only the
                // first supplies the version and install-time fields.
                PackageInfo info = mPm.getPackageInfo(applicationInfo.packageName, PackageManager.GET_ACTIVITIES);
                PackageInfo infoPermission = mPm.getPackageInfo(applicationInfo.packageName, PackageManager.GET_PERMISSIONS);
                Intent launchIntent = mPm.getLaunchIntentForPackage(applicationInfo.packageName);
                AppInfo appInfo = new AppInfo();
                CharSequence cSequence = mPm.getApplicationLabel(applicationInfo);
                appInfo.appName = cSequence.toString();
                appInfo.packageName = applicationInfo.packageName;
                appInfo.filePath = applicationInfo.sourceDir;
                appInfo.versionName = info.versionName;

                // From API 28 the long version code also carries the major version; older releases
                // only have the int field.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    appInfo.versionCode = String.valueOf(info.getLongVersionCode());
                }else {
                    appInfo.versionCode = String.valueOf(info.versionCode);
                }
               
                appInfo.installDate = info.firstInstallTime;
                appInfo.lastUpdateTime = info.lastUpdateTime;
                appInfo.isEnable = applicationInfo.enabled;
                appInfo.isSystemApp = (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                appInfo.isDeleted = false;
                boolean noPermissions = true;
                // True only when the package declares a launch intent with action MAIN and
                // category LAUNCHER or INFO; no launch intent gives false.
                appInfo.isLauncherApp = launchIntent != null && Intrinsics.areEqual(launchIntent.getAction(), "android.intent.action.MAIN") && (launchIntent.hasCategory("android.intent.category.LAUNCHER") || launchIntent.hasCategory("android.intent.category.INFO"));
                String installSource = mPm.getInstallerPackageName(applicationInfo.packageName);
                // The installer lookup can return null; it is stored as an empty string so the
                // field is never null.
                if (installSource == null) {
                    installSource = "";
                }
                appInfo.setInstallationSource(installSource);
                String[] permNames = infoPermission != null ? infoPermission.requestedPermissions : null;
                List permissions = permNames != null ? ArraysKt.toMutableList(permNames) : null;
                // An app requesting no permissions leaves permissions and originalPermissions at
                // their AppInfo defaults.
                if (permissions != null && !permissions.isEmpty()) {
                    noPermissions = false;
                }
                if (!noPermissions) {
                    DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
                    Context context = worker.mContext;
                    String packageName = applicationInfo.packageName;
                    Intrinsics.checkNotNullExpressionValue(packageName, "applicationInfo.packageName");
                    appInfo.permissions = deviceUtils.getPermissionDescriptions(context, packageName, permissions);
                    appInfo.originalPermissions = permissions;
                }
                // Storage stats are fetched only for non-system apps and only when the usage-stats
                // check passes; otherwise the record is inserted without them.
                if (!appInfo.isSystemApp && DeviceUtils.INSTANCE.hasUsageStatsPermission(worker.mContext)) {
                    DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
                    Context context = worker.mContext;
                    Intrinsics.checkNotNullExpressionValue(mPm, "mPm");
                    String packageName = appInfo.packageName;
                    Intrinsics.checkNotNull(packageName);
                    deviceUtils.fetchAppStorageStats(context, appInfo, mPm, packageName);
                }
                worker.database.getStorageDao().insertApp(appInfo);
            }
            // Rows for packages no longer installed are kept and flagged deleted rather than
            // removed; rows already flagged are set to true again.
            for (String packageName : (Set<String>) appsRemoved) {
                if (packageName != null) {
                    worker.database.getStorageDao().setAppDeleted(packageName, true);
                }
            }
        } catch (Throwable it) {
            // sneakyThrow lets checked exceptions from getPackageInfo leave this method, which
            // declares none.
            throw sneakyThrow(it);
        }
    }


    @Override
    public Object doWork(Continuation<? super Result> continuation) {
        PackageManager packageManager = this.mContext.getPackageManager();
        Iterable installedApps = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
        Intrinsics.checkNotNullExpressionValue(installedApps, "mPm.getInstalledApplicat…ageManager.GET_META_DATA)");
        List storageDaoGetAll = this.database.getStorageDao().getAll();
        // collectionSizeOrDefault gives the size of a Collection, or 10 for other iterables, as
        // the list's starting capacity.
        Collection storedPackages = new ArrayList(CollectionsKt.collectionSizeOrDefault(storageDaoGetAll, 10));
        Iterator it = storageDaoGetAll.iterator();
        while (it.hasNext()) {
            storedPackages.add(((AppInfo) it.next()).packageName);
        }
        Collection installedPackages = new ArrayList(CollectionsKt.collectionSizeOrDefault(installedApps, 10));
        Iterator installedIterator = installedApps.iterator();
        while (installedIterator.hasNext()) {
            installedPackages.add(((ApplicationInfo) installedIterator.next()).packageName);
        }
        // Example: installed {a,b,c} and stored {b,c,d} give {a} to add and {d} to flag. A package
        // already stored, even one flagged deleted, is never re-added; a flagged one that is
        // installed again is unflagged.
        Set addAppsToTable = CollectionsKt.subtract(installedPackages, storedPackages);
        // Built from the rows read before the transaction, so it reflects the table's state at
        // that read.
        Collection reinstalled = new ArrayList();
        for (Object row : storageDaoGetAll) {
            AppInfo stored = (AppInfo) row;
            if (stored.isDeleted && installedPackages.contains(stored.packageName)) {
                reinstalled.add(stored.packageName);
            }
        }
        // Keeps the ApplicationInfo objects, not just names, for new packages, since syncApps
        // needs them for labels, paths and flags.
        Collection destination = new ArrayList();
        for (Object element : installedApps) {
            if (addAppsToTable.contains(((ApplicationInfo) element).packageName)) {
                destination.add(element);
            }
        }
        List addToDb = (List) destination;
        // Stored but not installed; this includes rows already flagged deleted.
        Set appsRemoved = CollectionsKt.subtract(storedPackages, installedPackages);
        // All inserts and flag changes commit together; reinstalled and appsRemoved never share a
        // package, since one holds only installed packages and the other none, so the order of the
        // two steps does not change the result.
        this.database.runInTransaction(() -> {
            syncApps(addToDb, appsRemoved, packageManager, this);
            for (Object pkg : reinstalled) {
                this.database.getStorageDao().setAppDeleted((String) pkg, false);
            }
        });
        WorkScheduler workerScheduler = this.workerManager;
        // Reached only after the transaction returns; an exception there leaves doWork before
        // anything is queued.
        WorkRequest.Builder<OneTimeWorkRequest.Builder, OneTimeWorkRequest> builder = new OneTimeWorkRequest.Builder(UpdateApkSizeWorker.class);
        WorkManager workManager = workerScheduler.workManager;
        // KEEP leaves a pending or running job with the same name in place and drops this request;
        // with no WorkManager nothing is queued.
        if (workManager != null) {
            workManager.enqueueUniqueWork(workerScheduler.updateApkSizeWorkName, ExistingWorkPolicy.KEEP, builder.build());
        }
        // Success is returned whenever the sync completes; failures surface as exceptions rather
        // than as Result.failure().
        Result result = Result.success();
        Intrinsics.checkNotNullExpressionValue(result, "success()");
        return result;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
