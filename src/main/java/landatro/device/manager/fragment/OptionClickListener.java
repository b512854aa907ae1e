/*
 * Routes taps on the app info panel of AppsOptionsFragment to screens. The action code fixed at
 * construction picks the target, and the fragment object supplies the context and, for codes 1 and
 * 2, the current security status text. Codes open screens in pairs, 0 with 11, 1 with 2, 3 with 4,
 * 5 with 6, 7 with 8 and 9 with 10, so a row's value and label act alike. Only the status codes
 * log an analytics event or run AccessManager.check, and only on their Bad path.
 */
package landatro.device.manager.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import landatro.device.manager.activity.AppPermissionActivity;
import landatro.device.manager.activity.HiddenAppsActivity;
import landatro.device.manager.activity.Hide_Apps_Main_Activity;
import landatro.device.manager.activity.TabHostViewActivity;

import kotlin.jvm.internal.Intrinsics;

import core.device.manager.access.AccessManager;
import app.analytics.AnalyticsLogger;

public final class OptionClickListener implements View.OnClickListener {
    
    // Selects which of the app info views was clicked
    public final int action;
    
    /**
     * Declared as Object but cast to AppsOptionsFragment in every case from 0 to 11, so any other
     * type fails with ClassCastException on the first tap.
     */
    public final Object fragment;
    
    
    /**
     * Nothing is checked here; a bad action or fragment only fails when the view is clicked.
     */
    public OptionClickListener(int action, Object fragment) {
        this.action = action;
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Each case reads getContext at tap time instead of keeping a context, so a tap
                // after detach finds null and starts nothing in the cases that check for it.
                Context context = ((AppsOptionsFragment) fragment).getContext();
                if (context != null) {
                    Intrinsics.checkNotNullExpressionValue(context, "it");
                    // Codes 0 and 11 pass false to AppPermissionActivity; 9 and 10 pass true.
                    AppPermissionActivity.start(context,false);
                    return;
                }
                return;
            }
            case 1: {
                // getBinding throws if the fragment's view was never created.
                TextView statusForBad = ((AppsOptionsFragment) fragment).getBinding().appsInfo.txtSecurityStatus;
                Intrinsics.checkNotNullExpressionValue(statusForBad, "binding.appsInfo.txtSecurityStatus");
                // Exact, case-sensitive match on the text shown at tap time: "Bad" runs the access
                // check, logs, and opens HiddenAppsActivity; "Good" opens TabHostViewActivity with
                // false; any other text does nothing.
                if (Intrinsics.areEqual(statusForBad.getText().toString(), "Bad")) {
                    AccessManager.INSTANCE.check(((AppsOptionsFragment) fragment).getContext());
                    new AnalyticsLogger(((AppsOptionsFragment) fragment).getContext()).logEvent("Suspicious apps open");
                    Context context = ((AppsOptionsFragment) fragment).getContext();
                    if (context != null) {
                        Intrinsics.checkNotNullExpressionValue(context, "it");
                        HiddenAppsActivity.start(context);
                        return;
                    }
                    return;
                }
                TextView statusForGood = ((AppsOptionsFragment) fragment).getBinding().appsInfo.txtSecurityStatus;
                Intrinsics.checkNotNullExpressionValue(statusForGood, "binding.appsInfo.txtSecurityStatus");
                if (Intrinsics.areEqual(statusForGood.getText().toString(), "Good")) {
                    TabHostViewActivity.start(((AppsOptionsFragment) fragment).getContext(),false);
                    return;
                }
                return;
            }
            // Identical to code 1, so the status value and its label behave the same.
            case 2: {
                TextView statusForBad = ((AppsOptionsFragment) fragment).getBinding().appsInfo.txtSecurityStatus;
                Intrinsics.checkNotNullExpressionValue(statusForBad, "binding.appsInfo.txtSecurityStatus");
                if (Intrinsics.areEqual(statusForBad.getText().toString(), "Bad")) {
                    AccessManager.INSTANCE.check(((AppsOptionsFragment) fragment).getContext());
                    new AnalyticsLogger(((AppsOptionsFragment) fragment).getContext()).logEvent("Suspicious apps open");
                    Context context = ((AppsOptionsFragment) fragment).getContext();
                    if (context != null) {
                        Intrinsics.checkNotNullExpressionValue(context, "it");
                        HiddenAppsActivity.start(context);
                        return;
                    }
                    return;
                }
                TextView statusForGood = ((AppsOptionsFragment) fragment).getBinding().appsInfo.txtSecurityStatus;
                Intrinsics.checkNotNullExpressionValue(statusForGood, "binding.appsInfo.txtSecurityStatus");
                if (Intrinsics.areEqual(statusForGood.getText().toString(), "Good")) {
                    TabHostViewActivity.start(((AppsOptionsFragment) fragment).getContext(),false);
                    return;
                }
                return;
            }
            case 3: {
                // User apps codes 3 and 4 pass false; system apps codes 5 and 6 pass true.
                TabHostViewActivity.start(((AppsOptionsFragment) fragment).getContext(),false);
                return;
            }
            case 4: {
                TabHostViewActivity.start(((AppsOptionsFragment) fragment).getContext(),false);
                return;
            }
            case 5: {
                TabHostViewActivity.start(((AppsOptionsFragment) fragment).getContext(),true);
                return;
            }
            case 6: {
                TabHostViewActivity.start(((AppsOptionsFragment) fragment).getContext(),true);
                return;
            }
            case 7: {
                Context context = ((AppsOptionsFragment) fragment).getContext();
                if (context != null) {
                    Intrinsics.checkNotNullExpressionValue(context, "it");
                    // Both hidden apps codes pass true, whereas the hidden system apps tile in
                    // AppsOptionsFragment passes false.
                    Hide_Apps_Main_Activity.start(context,true);
                    return;
                }
                return;
            }
            case 8: {
                Context context = ((AppsOptionsFragment) fragment).getContext();
                if (context != null) {
                    Intrinsics.checkNotNullExpressionValue(context, "it");
                    Hide_Apps_Main_Activity.start(context,true);
                    return;
                }
                return;
            }
            case 9: {
                Context context = ((AppsOptionsFragment) fragment).getContext();
                if (context != null) {
                    Intrinsics.checkNotNullExpressionValue(context, "it");
                    AppPermissionActivity.start(context,true);
                    return;
                }
                return;
            }
            case 10: {
                Context context = ((AppsOptionsFragment) fragment).getContext();
                if (context != null) {
                    Intrinsics.checkNotNullExpressionValue(context, "it");
                    AppPermissionActivity.start(context,true);
                    return;
                }
                return;
            }
            case 11: {
                Context context = ((AppsOptionsFragment) fragment).getContext();
                if (context != null) {
                    Intrinsics.checkNotNullExpressionValue(context, "it");
                    AppPermissionActivity.start(context,false);
                    return;
                }
                return;
            }
            default:
                // throw null raises a NullPointerException for any code outside 0 to 11.
                throw null;
        }
    }
}
