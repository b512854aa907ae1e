// Stand-in for RAMBooster: a scan lists other apps' background processes through ActivityManager and kills them.
package com.ram.speed.booster;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ram.speed.booster.interfaces.ScanListener;
import com.ram.speed.booster.utils.ProcessInfo;

import java.util.ArrayList;
import java.util.List;

public class RAMBooster {
    private static final String TAG = "RAMBooster";
    private static final long MB = 1000L * 1000L;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile ScanListener scanListener;
    private volatile boolean debug;

    public RAMBooster(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Told of each scan on the main thread; may be set after startScan, as it is read when the scan reports. */
    public void setScanListener(ScanListener listener) {
        scanListener = listener;
    }

    /** When on, each process found is logged. */
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * On a background thread: finds the processes of other apps that are neither foreground nor
     * visible (system apps only when withSystemApps), kills them, then reports free and total RAM.
     */
    public void startScan(boolean withSystemApps) {
        main.post(() -> {
            ScanListener l = scanListener;
            if (l != null) l.onStarted();
        });
        new Thread(() -> {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ProcessInfo> cleaned = new ArrayList<>();
            List<ActivityManager.RunningAppProcessInfo> running = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo p : running == null ? new ArrayList<ActivityManager.RunningAppProcessInfo>() : running) {
                if (p.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE || p.pkgList == null
                        || !isCleanable(p.pkgList, withSystemApps)) continue;
                if (debug) Log.d(TAG, "background process " + p.processName + " (pid " + p.pid + ")");
                for (String pkg : p.pkgList) {
                    try {
                        am.killBackgroundProcesses(pkg);
                    } catch (SecurityException e) {
                        Log.w(TAG, "cannot kill " + pkg, e);
                    }
                }
                cleaned.add(new ProcessInfo(p.processName));
            }
            ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(memory);
            main.post(() -> {
                ScanListener l = scanListener;
                if (l != null) l.onFinished(memory.availMem / MB, memory.totalMem / MB, cleaned);
            });
        }, "RAMBooster-scan").start();
    }

    private boolean isCleanable(String[] packages, boolean withSystemApps) {
        PackageManager pm = context.getPackageManager();
        for (String pkg : packages) {
            if (pkg.equals(context.getPackageName())) return false;
            try {
                if (!withSystemApps && (pm.getApplicationInfo(pkg, 0).flags & ApplicationInfo.FLAG_SYSTEM) != 0) return false;
            } catch (PackageManager.NameNotFoundException ignored) {
                // Not an installed package: treated as a user app.
            }
        }
        return true;
    }
}
