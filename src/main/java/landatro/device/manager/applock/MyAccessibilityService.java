/*
 * Watches window-state changes and calls ServiceStarter.startServices to bring the app's services
 * back up. When the system connects it, the service sets the static isRunning flag and registers
 * the AppLockHelper. In onDestroy it unregisters the helper, cancels its coroutine job and clears
 * the flag. On each window change it remembers the foreground package. It starts services only
 * when a password type is set, AppCheckService is not running, and the change is between two
 * different packages, where the previous one is not the system UI and the new one is not this app.
 * Interruption and destruction also call startServices.
 */
package landatro.device.manager.applock;

import android.view.accessibility.AccessibilityEvent;

import app.applock.AppLockHelper;
import app.applock.BaseMyAccessibilityService;
import app.applock.ServiceStarter;
import app.util.AppPreferences;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;

import app.monitor.data.CoroutineUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;

public final class MyAccessibilityService extends BaseMyAccessibilityService {
    /**
     * Static, so other classes can read it without an instance: true from onServiceConnected,
     * false after onInterrupt or onDestroy.
     */
    public static boolean isRunning;
    public CharSequence lastPackageName;
    public final String logTag = "MyAccessiService";
    /**
     * Created in the constructor and cancelled in onDestroy.
     */
    public final CompletableJob serviceJob;

    public ServiceStarter serviceStarter;
    public AppPreferences sharedPreference;
    public AppLockHelper appLockHelper;

    public MyAccessibilityService() {
        CompletableJob job;
        job = CoroutineUtils.createJob(null, 1, null);
        this.serviceJob = job;
        CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(job));
    }

    public final ServiceStarter getServiceStarter() {
        ServiceStarter serviceStarter = this.serviceStarter;
        if (serviceStarter != null) return serviceStarter;
        Intrinsics.throwUninitializedPropertyAccessException("serviceStarter");
        throw null;
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // Event type 32 is AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED; other events and events
        // without a package name are ignored.
        if (event == null || event.getEventType() != 32 || event.getPackageName() == null) {
            return;
        }

        AppPreferences sharedPreference = this.sharedPreference;
        if (sharedPreference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
            throw null;
        }
        // No lock password set up yet
        if (sharedPreference.getPasswordType() == -1) {
            return;
        }

        // Example: previous com.example.a and new com.example.b passes the check. A repeated
        // com.example.b, any event from this app, or a change right after com.android.systemui is
        // skipped.
        if (!(Intrinsics.areEqual(this.lastPackageName, "com.android.systemui") ||
                        Intrinsics.areEqual(event.getPackageName(), "landatro.device.manager.pro") ||
                        Intrinsics.areEqual(this.lastPackageName, event.getPackageName()))) {
            String TAG = logTag;
            new StringBuilder("Window State Change OldPackage => ").append((Object) this.lastPackageName).append(" && ")
                    .append((Object) event.getPackageName()).toString();
            Intrinsics.checkNotNullParameter(TAG, "tag");
            if (!AppCheckService.Companion.getServiceRunning()) {
                getServiceStarter().startServices();
            }
        }
        // Updated even when the check above skipped, so the next event is compared with the latest
        // window.
        this.lastPackageName = event.getPackageName();
    }

    @Override
    public void onDestroy() {
        AppLockHelper appLockHelper = this.appLockHelper;
        if (appLockHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appLockHelper");
            throw null;
        }
        appLockHelper.unregister();
        CoroutineUtils.cancelJob(this.serviceJob, null, 1, null);
        isRunning = false;
        // startServices runs even while this service shuts down, after the helper is unregistered
        // and the job is cancelled.
        getServiceStarter().startServices();
        super.onDestroy();
    }

    @Override
    public void onInterrupt() {
        isRunning = false;
        getServiceStarter().startServices();
    }

    @Override
    public void onServiceConnected() {
        super.onServiceConnected();
        isRunning = true;
        AppLockHelper appLockHelper = this.appLockHelper;
        if (appLockHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appLockHelper");
            throw null;
        }
        appLockHelper.register(true);
        getServiceStarter().startServices();
    }

}
