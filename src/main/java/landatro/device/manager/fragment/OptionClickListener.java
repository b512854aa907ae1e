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

/**
 * Click handler shared by the app info views in AppsOptionsFragment. There is one instance per
 * view, and instances are told apart only by action.
 */
public final class OptionClickListener implements View.OnClickListener {
    
    // Selects which of the app info views was clicked
    public final int action;
    
    /**
     * Held as Object and cast to AppsOptionsFragment on every click, so any other type fails with
     * ClassCastException on the first tap.
     */
    public final Object fragment;
    
    
    /**
     * action must be 0 to 11. The pairs set up in setupListeners share the same behaviour.
     */
    public OptionClickListener(int action, Object object) {
        this.action = action;
        this.fragment = object;
    }
    
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Context context5 = ((AppsOptionsFragment) fragment).getContext();
                if (context5 != null) {
                    Intrinsics.checkNotNullExpressionValue(context5, "it");
                    AppPermissionActivity.start(context5,false);
                    return;
                }
                return;
            }
            // Cases 1 and 2 route on the status text shown. Exactly "Bad" opens the hidden apps
            // screen and exactly "Good" opens the tab host; the match is case-sensitive. Any other
            // text does nothing.
            case 1: {
                TextView textView7 = ((AppsOptionsFragment) fragment).getBinding().appsInfo.txtSecurityStatus;
                Intrinsics.checkNotNullExpressionValue(textView7, "binding.appsInfo.txtSecurityStatus");
                if (Intrinsics.areEqual((Object) textView7.getText().toString(), (Object) "Bad")) {
                    AccessManager.INSTANCE.check(((AppsOptionsFragment) fragment).getContext());
                    new AnalyticsLogger(((AppsOptionsFragment) fragment).getContext()).logEvent("Suspicious apps open");
                    Context context6 = ((AppsOptionsFragment) fragment).getContext();
                    if (context6 != null) {
                        Intrinsics.checkNotNullExpressionValue(context6, "it");
                        HiddenAppsActivity.start(context6);
                        return;
                    }
                    return;
                }
                TextView textView8 = ((AppsOptionsFragment) fragment).getBinding().appsInfo.txtSecurityStatus;
                Intrinsics.checkNotNullExpressionValue(textView8, "binding.appsInfo.txtSecurityStatus");
                if (Intrinsics.areEqual((Object) textView8.getText().toString(), (Object) "Good")) {
                    TabHostViewActivity.start(((AppsOptionsFragment) fragment).getContext(),false);
                    return;
                }
                return;
            }
            case 2: {
                TextView textView9 = ((AppsOptionsFragment) fragment).getBinding().appsInfo.txtSecurityStatus;
                Intrinsics.checkNotNullExpressionValue(textView9, "binding.appsInfo.txtSecurityStatus");
                if (Intrinsics.areEqual((Object) textView9.getText().toString(), (Object) "Bad")) {
                    AccessManager.INSTANCE.check(((AppsOptionsFragment) fragment).getContext());
                    new AnalyticsLogger(((AppsOptionsFragment) fragment).getContext()).logEvent("Suspicious apps open");
                    Context context7 = ((AppsOptionsFragment) fragment).getContext();
                    if (context7 != null) {
                        Intrinsics.checkNotNullExpressionValue(context7, "it");
                        HiddenAppsActivity.start(context7);
                        return;
                    }
                    return;
                }
                TextView textView10 = ((AppsOptionsFragment) fragment).getBinding().appsInfo.txtSecurityStatus;
                Intrinsics.checkNotNullExpressionValue(textView10, "binding.appsInfo.txtSecurityStatus");
                if (Intrinsics.areEqual((Object) textView10.getText().toString(), (Object) "Good")) {
                    TabHostViewActivity.start(((AppsOptionsFragment) fragment).getContext(),false);
                    return;
                }
                return;
            }
            case 3: {
                TabHostViewActivity.start(((AppsOptionsFragment) fragment).getContext(),false);
                return;
            }
            case 4: {
                TabHostViewActivity.start(((AppsOptionsFragment) fragment).getContext(),false);
                return;
            }
            // Same screen as cases 3 and 4, but the flag is true. The system apps views use cases
            // 5 and 6.
            case 5: {
                TabHostViewActivity.start(((AppsOptionsFragment) fragment).getContext(),true);
                return;
            }
            case 6: {
                TabHostViewActivity.start(((AppsOptionsFragment) fragment).getContext(),true);
                return;
            }
            // Cases 7 and 8 pass true here, while onFeatureClick passes false for feature 8.
            case 7: {
                Context context8 = ((AppsOptionsFragment) fragment).getContext();
                if (context8 != null) {
                    Intrinsics.checkNotNullExpressionValue(context8, "it");
                    Hide_Apps_Main_Activity.start(context8,true);
                    return;
                }
                return;
            }
            case 8: {
                Context context9 = ((AppsOptionsFragment) fragment).getContext();
                if (context9 != null) {
                    Intrinsics.checkNotNullExpressionValue(context9, "it");
                    Hide_Apps_Main_Activity.start(context9,true);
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
                Context context2 = ((AppsOptionsFragment) fragment).getContext();
                if (context2 != null) {
                    Intrinsics.checkNotNullExpressionValue(context2, "it");
                    AppPermissionActivity.start(context2,true);
                    return;
                }
                return;
            }
            case 11: {
                Context context3 = ((AppsOptionsFragment) fragment).getContext();
                if (context3 != null) {
                    Intrinsics.checkNotNullExpressionValue(context3, "it");
                    AppPermissionActivity.start(context3,false);
                    return;
                }
                return;
            }
            // Any action outside 0 to 11 reaches throw null, which raises a NullPointerException
            // on click.
            default:
                throw null;
        }
    }
}
