package landatro.device.manager.applock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsLogger;
import app.applock.BaseCreatePasswordActivity;

import landatro.device.manager.pro.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Screen for setting a new lock password. isSetResult records whether the caller started it for a
 * result.
 */
public final class CreatePasswordActivity extends BaseCreatePasswordActivity {
    public static final Launcher Companion = new Launcher(null);
    /** The same launcher under the name its callers use. */
    public static final Launcher launcher = Companion;
    private static final String ARG_IS_SET_RESULT = "arg_is_set_result";
    /**
     * Null rather than false when the activity was started without an intent or without extras.
     */
    public Boolean isSetResult = false;

    public AnalyticsLogger myAnalytics;

    @Override
    public void bindViews() {
        // Logs the screen view. Throws if myAnalytics was never injected.
        AnalyticsLogger analyticsLogger = this.myAnalytics;
        if (analyticsLogger != null) {
            analyticsLogger.logScreenViewWithClass("Create Password", "");
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("myAnalytics");
        throw null;
    }

    @Override
    public void initDependencies() {
        Bundle extras;
        Intent intent = getIntent();
        Boolean isSetResult;
        if (intent == null) {
            isSetResult = null;
        } else {
            extras = intent.getExtras();
            if (extras == null) {
                isSetResult = null;
            } else {
                isSetResult = Boolean.valueOf(extras.getBoolean(ARG_IS_SET_RESULT, false));
            }
        }
        this.isSetResult = isSetResult;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_create_password);
        init();
    }

    public static final String getArgIsSetResult() {
        return ARG_IS_SET_RESULT;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void setupListeners() {
    }

    @Override
    public void setupViewModel() {
    }

    public static final class Launcher {
        public Launcher(DefaultConstructorMarker marker) {
        }

        /**
         * Kotlin default-argument bridge. Mask bit 4 selects the default request code. A null
         * fragment starts nothing. The intent is always built with isSetResult true and no extra
         * bundle.
         */
        public static void startForResult$default(Launcher companion, Fragment fragment, Bundle bundle, int requestCode, int mask) {
            int bundleMask = mask & 2;
            // Default request code when none was passed
            if ((mask & 4) != 0) {
                requestCode = 37;
            }
            if (fragment != null) {
                fragment.startActivityForResult(companion.createIntent(fragment.getContext(), null, true), requestCode);
            }
        }

        /** The call above under the name some callers use. */
        public static void startForResult(Launcher companion, Fragment fragment, Bundle bundle, int requestCode, int mask) {
            startForResult$default(companion, fragment, bundle, requestCode, mask);
        }

        /**
         * isSetResult is always stored as ARG_IS_SET_RESULT. The flag is added only when no result
         * is expected. A caller bundle is merged last, so a key it shares with ARG_IS_SET_RESULT
         * replaces that value.
         */
        public final Intent createIntent(Context context, Bundle bundle, boolean isSetResult) {
            Intent intent = new Intent(context, CreatePasswordActivity.class);
            if (!isSetResult) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra(ARG_IS_SET_RESULT, isSetResult);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            return intent;
        }
    }
}
