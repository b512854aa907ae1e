package landatro.device.manager.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.model.ItemDetails;
import app.service.CleanerCallback;
import app.service.PackageStatsObserver;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Bound service that measures the cache of every installed app (ScanTask, through
 * PackageStatsObserver) and clears those caches (CleanTask, through CleanerCallback). Results go
 * to the listener on the main thread.
 */
public class CleanerService extends Service {

    public interface OnActionListener {
        void onScanProgressUpdated(Context context, int current, int max);

        void onScanCompleted(Context context, List<ItemDetails> apps);

        void onCleanCompleted(Context context, long cacheSize);
    }

    public class LocalBinder extends Binder {
        public CleanerService getService() {
            return CleanerService.this;
        }
    }

    public final LocalBinder binder = new LocalBinder();
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public OnActionListener listener;
    /** Cache bytes found by the last scan; PackageStatsObserver adds to it as answers come in. */
    public long totalSize;
    public boolean scanning;
    public boolean cleaning;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        executor.shutdownNow();
        super.onDestroy();
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    public void scanCache() {
        scanning = true;
        executor.execute(new ScanTask(this));
    }

    public void cleanCache() {
        cleaning = true;
        executor.execute(new CleanTask(this));
    }

    public List<String> installedPackages() {
        List<String> packages = new ArrayList<>();
        for (ApplicationInfo info : getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA)) {
            if (!getPackageName().equals(info.packageName)) {
                packages.add(info.packageName);
            }
        }
        return packages;
    }

    /**
     * Asks the package manager for every app's sizes and waits for all answers (at most a minute).
     * Apps with a cache become ItemDetails rows of type 2, as the junk finder writes them.
     */
    public static class ScanTask implements Runnable {
        public final CleanerService service;
        public final List<ItemDetails> results = new ArrayList<>();
        public int scannedCount;
        public int max;

        public ScanTask(CleanerService service) {
            this.service = service;
        }

        @Override
        public void run() {
            service.totalSize = 0;
            List<String> packages = service.installedPackages();
            max = packages.size();
            CountDownLatch latch = new CountDownLatch(packages.size());
            PackageStatsObserver observer = new PackageStatsObserver(this, packages, results, latch);
            PackageManager pm = service.getPackageManager();
            for (String pkg : packages) {
                try {
                    Method method = pm.getClass().getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
                    method.invoke(pm, pkg, observer);
                } catch (Exception e) {
                    latch.countDown();
                }
            }
            try {
                latch.await(60, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            final List<ItemDetails> found = new ArrayList<>(results);
            service.mainHandler.post(() -> {
                service.scanning = false;
                if (service.listener != null) {
                    service.listener.onScanCompleted(service, found);
                }
            });
        }

        public static void reportProgress(ScanTask task, Integer[] progress) {
            CleanerService service = task.service;
            service.mainHandler.post(() -> {
                if (service.listener != null) {
                    service.listener.onScanProgressUpdated(service, progress[0], task.max);
                }
            });
        }

        /** Returns the package's cache bytes and lists it when it has any; failed answers give 0. */
        public static long computeSize(ScanTask task, List pending, PackageStats stats, boolean succeeded) {
            if (!succeeded || stats == null) {
                return 0L;
            }
            long size = stats.cacheSize + stats.externalCacheSize;
            if (size > 0) {
                ItemDetails item = new ItemDetails();
                item.id = 2;
                item.mimeType = stats.packageName;
                item.extension = stats.packageName;
                try {
                    PackageManager pm = task.service.getPackageManager();
                    item.extension = pm.getApplicationLabel(pm.getApplicationInfo(stats.packageName, 0)).toString();
                } catch (Exception ignored) {
                }
                item.createdAt = size;
                    task.results.add(item);
            }
            return size;
        }
    }

    /**
     * Clears the cache of every installed app and waits until each has answered (at most a minute),
     * then reports the bytes the last scan had found.
     */
    public static class CleanTask implements Runnable {
        public final CleanerService service;

        public CleanTask(CleanerService service) {
            this.service = service;
        }

        @Override
        public void run() {
            List<String> packages = service.installedPackages();
            CountDownLatch latch = new CountDownLatch(packages.size());
            PackageManager pm = service.getPackageManager();
            for (String pkg : packages) {
                try {
                    Method method = pm.getClass().getMethod("deleteApplicationCacheFiles", String.class, IPackageDataObserver.class);
                    method.invoke(pm, pkg, new CleanerCallback(this, latch));
                } catch (Exception e) {
                    latch.countDown();
                }
            }
            try {
                latch.await(60, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            final long freed = service.totalSize;
            service.totalSize = 0;
            service.mainHandler.post(() -> {
                service.cleaning = false;
                if (service.listener != null) {
                    service.listener.onCleanCompleted(service, freed);
                }
            });
        }
    }
}
