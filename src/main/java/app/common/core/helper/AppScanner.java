package app.common.core.helper;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.lifecycle.LifecycleOwner;

import landatro.device.manager.room.main.MyDatabase;
import landatro.device.manager.rxjava.AutoDisposable;

import app.analytics.AnalyticsLogger;
import app.device.util.DeviceUtils;
import app.files.model.AppInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Runs the suspicious-app scan of DeviceUtils for a screen: the scan runs off the main thread and
 * hands its list to the callback on the main thread; it is dropped when the screen is destroyed.
 */
public final class AppScanner {
    public static final AppScanner INSTANCE = new AppScanner();

    private AppScanner() {}

    /**
     * installedOnly is passed on as the scan's currentlyInstalled flag.
     */
    public final void scanApps(Context context, PackageManager pm, MyDatabase database, boolean installedOnly, Function1 method) {
        AutoDisposable destroyer = new AutoDisposable();
        if (context instanceof LifecycleOwner) {
            destroyer.observeLifecycle(((LifecycleOwner) context).getLifecycle());
        }
        DeviceUtils.scanSuspiciousApps(new AnalyticsLogger(context), pm, database, destroyer, installedOnly, method);
    }

    /**
     * Every app the suspicious-apps screen's two scans find (those with and those without a
     * device-admin receiver), read on the calling thread: the apps tab counts these.
     */
    public static List<AppInfo> findSuspiciousApps(Context context) {
        PackageManager pm = context.getPackageManager();
        MyDatabase database = MyDatabase.getInstance(context);
        AnalyticsLogger analytics = new AnalyticsLogger(context);
        List<AppInfo> apps = new ArrayList<>(DeviceUtils.findSuspiciousApps(pm, database, false, analytics));
        apps.addAll(DeviceUtils.findSuspiciousApps(pm, database, true, analytics));
        return apps;
    }

    /**
     * Bit 3 of mask (value 8) leaves installedOnly at its default, false.
     */
    public static void scanApps$default(AppScanner scanner, Context context, PackageManager pm, MyDatabase database, boolean installedOnly, Function1 method, int mask) {
        if ((mask & 8) != 0) {
            installedOnly = false;
        }
        scanner.scanApps(context, pm, database, installedOnly, method);
    }
}
