/*
 * Shows the apps that DeviceUtils.scanSuspiciousApps reports, plus a card that asks the user to
 * turn on Verify Apps through the SafetyNet client. loadData first starts an asynchronous Verify
 * Apps check that decides whether the card is shown. It then runs the scan twice, with the boolean
 * false and then true, and with two different result handlers that share one recycler view and one
 * adapter. Picking an app opens AppDetailBottomSheet, and a change reported by that sheet reruns
 * loadData. onCreate must assign binding before init, because getBinding throws while binding is
 * unset.
 */
package landatro.device.manager.activity;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import landatro.device.manager.pro.R;
import landatro.device.manager.room.main.MyDatabase;

import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.Task;

import app.analytics.AnalyticsLogger;
import app.async.tasks.BaseActivityKt;
import app.async.tasks.SuspiciousAppsActivityBase;
import app.async.tasks.SuspiciousAppsListUpdater;
import app.device.util.DeviceUtils;
import app.files.listeners.OnAppSelectedListener;
import app.files.model.AppInfo;
import app.ui.adapter.HiddenAppsAdapter;
import app.ui.binding.DetailCardBinding;
import app.ui.sheet2.AppDetailBottomSheet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SuspeciousAppsActivity extends SuspiciousAppsActivityBase implements OnAppSelectedListener, AppDetailBottomSheet.AppChangeListener {
    public MyDatabase myDatabase;
    public AnalyticsLogger myAnalytics;
    public DetailCardBinding binding;
    public HiddenAppsAdapter adapter;
    public ArrayList<AppInfo> apps;

    public SuspeciousAppsActivity() {
        this.apps = new ArrayList();
    }

    /**
     * Handles the result of the enable request. If the user turned Verify Apps on, the card is
     * hidden. If the user declined, the card stays visible so it can be tapped again. A failed
     * task is only logged, so the card keeps whatever visibility it had.
     */
    public static final void onEnableVerifyAppsResult(SuspeciousAppsActivity activity, Task task) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            Object result = task.getResult();
            // getResult is non-null on a successful task, and this check throws if it is not.
            Intrinsics.checkNotNull(result);
            if (((SafetyNetApi.VerifyAppsUserResponse) result).isVerifyAppsEnabled()) {
                activity.getBinding().cardView.setVisibility(View.GONE);
                Log.d("MY_APP_TAG", "The user gave consent to enable the Verify Apps feature.");
                return;
            }
            activity.getBinding().cardView.setVisibility(View.VISIBLE);
            Log.d("MY_APP_TAG", "The user didn't give consent to enable the Verify Apps feature.");
            return;
        }
        Log.e("MY_APP_TAG", "A general error occurred.");
    }


    /**
     * The enable prompt is started asynchronously, and its outcome arrives later in
     * onEnableVerifyAppsResult.
     */
    public static final void onVerifyAppsClick(SuspeciousAppsActivity activity,
            View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        SafetyNet.getClient(activity).enableVerifyApps().addOnCompleteListener(task -> onEnableVerifyAppsResult(activity, task));
    }

    /**
     * Unlike onEnableVerifyAppsResult, a failed check hides the card here instead of leaving it
     * unchanged, so the card is shown only when the check succeeds and reports the feature is off.
     */
    public static final void updateVerifyAppsVisibility(SuspeciousAppsActivity activity, Task task) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            Object result = task.getResult();
            Intrinsics.checkNotNull(result);
            if (((SafetyNetApi.VerifyAppsUserResponse) result).isVerifyAppsEnabled()) {
                activity.getBinding().cardView.setVisibility(View.GONE);
                return;
            } else {
                activity.getBinding().cardView.setVisibility(View.VISIBLE);
                return;
            }
        }
        activity.getBinding().cardView.setVisibility(View.GONE);
    }


    /**
     * Does nothing below API 23. On API 23 and above it opens the security settings and then the
     * device admin screen, which is addressed by an explicit component.
     */
    public static final void openDeviceAdminSettings(SuspeciousAppsActivity activity) {
        Intent securityIntent;
        activity.getActivityContext();
        activity.getActivityContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            securityIntent = new Intent("android.settings.SECURITY_SETTINGS");
            activity.startActivity(securityIntent);
            securityIntent = new Intent();
            securityIntent.setComponent(new ComponentName("com.android.settings", "com.android.settings.DeviceAdminSettings"));
            // The explicit settings component may be absent or may refuse the launch on some
            // devices, so both failures are caught and logged instead of crashing the activity.
            try {
                activity.startActivity(securityIntent);
            } catch (ActivityNotFoundException | SecurityException e) {
                Log.w("MY_APP_TAG", "Device admin settings screen is not available.", e);
            }
        }
    }

    @Override
    public void setupViewModel() {
        // Tapping the card starts the SafetyNet enable flow.
        getBinding().cardView.setOnClickListener(view -> onVerifyAppsClick(this, view));
    }

    @Override
    public void bindViews() {
        getAnalytics().logScreenViewWithClass("Suspecious Apps", "");
    }

    @Override
    public void setupListeners() {
        BaseActivityKt.setupToolbar(this, getString(R.string.secret_apps), null, new BaseActivityKt.NavCallback() {
            @Override
            public void onNavigate() {
                SuspeciousAppsActivity.this.onBackPressed();
            }
        }, 2, null);
        // The card stays hidden until the Verify Apps check started in loadData reports that the
        // feature is off.
        getBinding().cardView.setVisibility(View.GONE);
        // LinkMovementMethod lets the ClickableSpan below receive taps. Without it, the linked
        // text would display but not respond.
        getBinding().firstLabel.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(getString(R.string.click_here_step_2));
        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                SuspeciousAppsActivity.openDeviceAdminSettings(SuspeciousAppsActivity.this);
            }
        };

        spannableString.append(" ");

        String secondString = getString(R.string._2_remove_admin_privilege);
        Intrinsics.checkNotNullExpressionValue(secondString, "getString(R.string._2_remove_admin_privilege)");
        SpannableString secondSpannable = new SpannableString(secondString);
        // Both spans cover the whole second string, from 0 to its length. The entire second
        // sentence is therefore tappable and tinted, while the first part stays plain text.
        secondSpannable.setSpan(clickableSpan, 0, secondString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        Context context = getActivityContext();

        secondSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), 0, secondString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.append(secondSpannable);
        getBinding().firstLabel.setText(spannableString);

    }

    @Override
    public void loadData() {
        // This runs asynchronously, so the card's visibility can change after the list is already
        // shown.
        SafetyNet.getClient(this)
                .isVerifyAppsEnabled()
                .addOnCompleteListener(task -> updateVerifyAppsVisibility(this, task));

        AnalyticsLogger analytics = getAnalytics();
        PackageManager packageManager = getPackageManager();
        MyDatabase database = this.myDatabase;
        // Throws UninitializedPropertyAccessException if myDatabase was never assigned before
        // loadData runs.
        if (database == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myDatabase");
            throw null;
        }

        // Receives the scanned apps and shows them, or the empty view when there are none
        final class AppsLoadCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                List list = (List) o;
                Intrinsics.checkNotNullParameter(list, "it");
                SuspeciousAppsActivity activity = SuspeciousAppsActivity.this;
                // An empty result leaves in place the apps the other scan has shown.
                if (list.isEmpty() && activity.getBinding().recyclerView.getAdapter() != activity.adapter) return Unit.INSTANCE;
                // The incoming list is copied into a fresh ArrayList, which becomes the list the
                // adapter shows.
                activity.apps = new ArrayList<>(list);
                Collection currentApps = activity.apps;
                if (currentApps == null || currentApps.isEmpty()) {
                    activity.getBinding().emptyView.setVisibility(View.VISIBLE);
                    activity.getBinding().recyclerView.setVisibility(View.GONE);
                } else {
                    activity.getBinding().emptyView.setVisibility(View.GONE);
                    activity.getBinding().recyclerView.setVisibility(View.VISIBLE);
                }
                // The first non-skipped delivery creates the adapter and attaches it. Later
                // deliveries swap the adapter's list and call notifyDataSetChanged, which rebinds
                // every row.
                HiddenAppsAdapter currentAdapter = activity.adapter;
                if (currentAdapter == null) {
                    activity.adapter = new HiddenAppsAdapter(activity.apps, activity);
                    activity.getBinding().recyclerView.setAdapter(activity.adapter);
                } else {
                    ArrayList<AppInfo> items = activity.apps;
                    Intrinsics.checkNotNullParameter(items, "items");
                    currentAdapter.apps = items;
                    currentAdapter.notifyDataSetChanged();
                }
                return Unit.INSTANCE;
            }

            public AppsLoadCallback() {
                super(1);
            }
        }

        // First scan, with the boolean false, whose results go to AppsLoadCallback. Its
        // subscription is added to disposables.
        DeviceUtils.INSTANCE.scanSuspiciousApps(analytics, packageManager, database, this.disposables, false, new AppsLoadCallback());

        AnalyticsLogger installedScanAnalytics = getAnalytics();
        PackageManager installedScanPackageManager = getPackageManager();
        MyDatabase installedScanDatabase = this.myDatabase;
        if (installedScanDatabase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myDatabase");
            throw null;
        }
        // Second scan, over the same inputs but with the boolean true, whose results go to
        // SuspiciousAppsListUpdater. Both scans run without waiting for each other, and each can
        // update the shared list view.
        DeviceUtils.INSTANCE.scanSuspiciousApps(installedScanAnalytics, installedScanPackageManager, installedScanDatabase, this.disposables, true, new SuspiciousAppsListUpdater(this));

    }


    @Override
    public void onAppChanged(AppInfo info) {
        // Any change reported by the detail sheet reruns the SafetyNet check and both scans,
        // rather than updating a single row.
        loadData();
    }


    @Override
    public void onAppSelected(AppInfo appInfo) {
        FragmentManager fm = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fm, "supportFragmentManager");
        // A null selection throws here instead of opening an empty sheet.
        Intrinsics.checkNotNull(appInfo);
        // Registers this activity as the sheet's change listener, so edits made in the sheet come
        // back through onAppChanged.
        AppDetailBottomSheet.newInstance(fm, appInfo).setAppChangeListener(this);
    }

    /**
     * Throws UninitializedPropertyAccessException when called before onCreate assigns binding.
     * That covers every view access made in setupListeners, setupViewModel and loadData.
     */
    public final DetailCardBinding getBinding() {
        DetailCardBinding detailCardBinding = this.binding;
        if (detailCardBinding != null)
            return detailCardBinding;
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }


    public final AnalyticsLogger getAnalytics() {
        AnalyticsLogger analyticsLogger = this.myAnalytics;

        if (analyticsLogger != null) {
            return analyticsLogger;
        }

        Intrinsics.throwUninitializedPropertyAccessException("myAnalytics");

        throw null;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast that follows assumes this layout's generated binding is a DetailCardBinding.
        // Any other binding type throws ClassCastException.
        ViewDataBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_suspecious_apps);
        Intrinsics.checkNotNullExpressionValue(dataBinding, "setContentView(this, R.l\u2026activity_suspecious_apps)");

        this.binding = (DetailCardBinding) dataBinding;
        // init is called only after binding is set, because the setup methods reach views through
        // getBinding.
        this.init();
    }

    @Override
    public void initDependencies() {}
}
