/*
 * Serves as an RxJava Predicate over the app list and rebuilds the activity's folder data as a
 * side effect. It clears folderItems, appFolders and installedApps, then fills installedApps with
 * name-to-package pairs for non-system apps. appFolders maps an app name to DetailItem entries
 * from two sources: top-level external storage directories named exactly like an installed app,
 * and Android/data/<package> folders. test returns true once the scan finishes, so the list passes
 * through any filter it is used in.
 */
package app.async.tasks;

import android.os.Environment;

import landatro.device.manager.activity.ApplicationFolderActivity;

import app.files.model.AppInfo;
import app.loader.AppListLoader;
import app.model.DetailItem;
import app.model.KeyValue;
import app.util.time.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Predicate;

public class ApplicationFolderLoader implements Predicate {
    public final ApplicationFolderActivity activity;

    public ApplicationFolderLoader(ApplicationFolderActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean test(Object input) throws Exception {
        return housekeeping(this.activity, input);
    }

    /**
     * Expects a List of AppInfo; other input fails the cast. folderItems, appFolders and
     * installedApps are cleared before being rebuilt.
     */
    private boolean housekeeping(ApplicationFolderActivity activity, Object it) {
        List<AppInfo> appInfoList = (List<AppInfo>) it;
        activity.folderItems.clear();
        activity.appFolders.clear();
        activity.installedApps.clear();
        List<AppInfo> appList = appInfoList;
        // Only non-system apps go into installedApps, but the Android/data scan further down walks
        // appList, so system apps can still get a data-folder entry.
        if(!appList.isEmpty()) {
            Iterator<AppInfo> appInfoIterator = appList.iterator() ;
            while (appInfoIterator.hasNext()){
                AppInfo appInfo = appInfoIterator.next();
                if (!appInfo.isSystemApp) {
                     KeyValue   keyValue = new KeyValue();
                           keyValue.key = appInfo.appName;
                           keyValue.value = appInfo.packageName;
                                activity.installedApps.add(keyValue);
                }
            }
        } else {

            new AppListLoader(activity, null);
        }

        Iterator installedIterator = activity.installedApps.iterator();

        while (installedIterator.hasNext()) {
            final KeyValue appCacheFolder = (KeyValue)installedIterator.next();
            String appNameInstalled = appCacheFolder.key;
        }
        // top-level folders on external storage named after an installed app
        File dir = new File(Environment.getExternalStorageDirectory().toString());
        // listFiles returns null when the path cannot be listed, for example when storage is
        // unreadable, so the top-level match is skipped entirely in that case.
        File[] sdFolders = dir.listFiles();
        if (sdFolders != null){

            for(int i = 0; i < sdFolders.length; ++i) {
                final File sdFolder = sdFolders[i];
                String appFolderName;
                if (sdFolder.isDirectory()) {

                    Iterator appIterator = activity.installedApps.iterator();
                    while (appIterator.hasNext()) {
                        final KeyValue appCacheFolder = (KeyValue)appIterator.next();

                        // The match is exact and case-sensitive between the directory name and the
                        // app label: a folder "Notes" matches an app named "Notes" but not one
                        // named "notes".
                        if(appCacheFolder.key.equals(sdFolder.getName())) {
                            appFolderName = sdFolder.getName();
                            DetailItem detailItem = new DetailItem();
                            detailItem.title = sdFolder.getAbsolutePath();
                            detailItem.desc = appCacheFolder.value;
                            detailItem.subtitle = sdFolder.getName();
                            ArrayList<DetailItem> itemList = new ArrayList<>();
                            itemList.add(detailItem);
                            // put installs a fresh one-item list, replacing any list already
                            // stored under this app name.
                            activity.appFolders.put(appCacheFolder.key, itemList);
                        }
                    }
                }
            }

        }

        // per-app data folders under Android/data
        final String cacheRef = Environment.getExternalStorageDirectory()+"/Android/data/";
        Iterator appInfoIt = appList.iterator();

        while(appInfoIt.hasNext())
        {
            AppInfo appInfo = (AppInfo)appInfoIt.next();
            // Example: root "/storage/emulated/0" plus "/Android/data/" plus package
            // "com.example.notes" gives "/storage/emulated/0/Android/data/com.example.notes".
            File folderCache = new File(AppUtils.newBuilderFromString(cacheRef).append(appInfo.packageName).toString());

            if (folderCache.exists()) {
                String appFoldrNameCache = folderCache.getName();
                DetailItem detailItem = new DetailItem();
                detailItem.title = folderCache.getAbsolutePath();
                detailItem.subtitle =  folderCache.getName();
                detailItem.desc = appInfo.packageName;
                            ArrayList folderList = new ArrayList();
                            folderList.add(detailItem);
                            // Keyed by app name, not package, so this appends to the list from the
                            // top-level match. An app "Notes" with both folders ends up with two
                            // items: the top-level folder, then the data folder.
                            if(activity.appFolders.containsKey(appInfo.appName)){
                                activity.appFolders.get(appInfo.appName).add(detailItem);
                            } else {
                                activity.appFolders.put(appInfo.appName, folderList);
                            }
                        }
            }
        return true;
    }
}
