/*
 * Loads the device's installed applications as AppInfo objects on the loader's background thread.
 * Progress is reported after each app, and this app itself is left out of the list. The last list
 * is cached in appList. Starting delivers the cached list at once and reloads only when content
 * has changed or nothing is cached. Reset cancels work, clears the cache and unregisters the
 * package-change receiver.
 */
package app.loader;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.loader.content.AsyncTaskLoader;

import app.files.listeners.OnIntPairListener;
import app.files.model.AppInfo;
import app.receiver.PackageChangeReceiver;

import java.util.ArrayList;
import java.util.List;

public class AppListLoader extends AsyncTaskLoader<List<AppInfo>> {
    public OnIntPairListener appFilter;
    public List<AppInfo> appList;
    public Context context;
    public AppListLoadListener listener;
    public final PackageManager packageManager;
    public PackageChangeReceiver receiver;

    public interface AppListLoadListener {
        void onAppsLoaded(List<AppInfo> list);
    }

    public AppListLoader(Context context, OnIntPairListener onIntPairListener) {
        super(context);
        this.context = context;
        // appFilter receives progress for every app and is never null-checked, so it must be
        // non-null before a load runs.
        this.appFilter = onIntPairListener;
        this.packageManager = getContext().getPackageManager();
    }

    @Override // androidx.loader.content.Loader
    public void deliverResult(List<AppInfo> list) {
        // A non-null result that arrives after reset is dropped, so the cleared cache is not
        // filled again.
        if (isReset() && list != null) {
            return;
        }
        // The result is always cached but is only passed on while the loader is started. A stopped
        // loader hands over the cached list on its next start.
        this.appList = list;
        if (isStarted()) {
            super.deliverResult(list);
        }
    }

    @Override // androidx.loader.content.Loader
    public void forceLoad() {
        super.forceLoad();
    }

    @Override // androidx.loader.content.AsyncTaskLoader
    public List<AppInfo> loadInBackground() {
        List<ApplicationInfo> installedApplications = this.packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
        ArrayList arrayList = new ArrayList(installedApplications.size());
        int loadedCount = 0;
        for (ApplicationInfo applicationInfo : installedApplications) {
            AppInfo appInfo = new AppInfo(this.context, this.context.getPackageManager(), applicationInfo);
            // An app counts as a system app when ApplicationInfo.FLAG_SYSTEM is set in its flags.
            appInfo.isSystemApp = (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            arrayList.add(appInfo);
            loadedCount++;
            // Progress uses zero-based positions. With 3 apps it reports (0,2), then (1,2), then
            // (2,2).
            this.appFilter.onRangeChanged(loadedCount - 1, installedApplications.size() - 1);
        }
        // Drops the entry whose package name equals this app's own, so the app never lists itself.
        for (int index = 0; index < arrayList.size(); index++) {
            if (((AppInfo) arrayList.get(index)).packageName.equals(getContext().getPackageName())) {
                arrayList.remove(index);
            }
        }
        // When a listener is set, it is called on the background thread before the result is
        // delivered, so it must not touch views directly.
        AppListLoadListener appListLoadListener = this.listener;
        if (appListLoadListener != null) {
            appListLoadListener.onAppsLoaded(arrayList);
        }
        return arrayList;
    }

    @Override // androidx.loader.content.AsyncTaskLoader
    public void onCanceled(List<AppInfo> list) {
        super.onCanceled(list);
    }

    @Override // androidx.loader.content.Loader
    public void onReset() {
        // Cancels any running load, then drops the cache and the receiver, so a later start builds
        // a fresh receiver.
        cancelLoad();
        if (this.appList != null) {
            this.appList = null;
        }
        if (this.receiver != null) {
            getContext().unregisterReceiver(this.receiver);
            this.receiver = null;
        }
    }

    @Override // androidx.loader.content.Loader
    public void onStartLoading() {
        List<AppInfo> list = this.appList;
        if (list != null) {
            deliverResult(list);
        }
        // The receiver is created once and kept across stop and start; only onReset discards it.
        if (this.receiver == null) {
            this.receiver = new PackageChangeReceiver(this);
        }
        // takeContentChanged reads and clears the changed flag, so a change signalled while
        // stopped triggers a reload on this start. Otherwise a load runs only when nothing is
        // cached.
        if (takeContentChanged()) {
            super.forceLoad();
        } else if (this.appList == null) {
            super.forceLoad();
        }
    }

    @Override // androidx.loader.content.Loader
    public void onStopLoading() {
        // Stopping cancels the current load but keeps the cached list and the receiver.
        cancelLoad();
    }
}
