/*
 * Turns app actions into Firebase Analytics events. Most log methods fill a Bundle with their own
 * fields, add a millisecond "time" stamp and hand it to logEvent(name, bundle); screen views
 * instead go through logScreenViewWithClass, which builds its parameters with ParametersBuilder.
 * The FirebaseAnalytics instance is created lazily on the first getAnalytics call and is null when
 * the logger was built without a context, in which case logEvent and logScreenViewWithClass drop
 * every event without error.
 */
package app.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.ParametersBuilder;

import app.util.InputUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsLogger {

    public final Context context;
    /**
     * Holds the deferred FirebaseAnalytics lookup; the lambda runs only on the first getValue, so
     * building a logger costs nothing until an event is actually sent.
     */
    public final Lazy analyticsLazy;

    public AnalyticsLogger(Context context) {
        this.context = context;
        analyticsLazy = LazyKt.lazy(new Function0() {
            @Override
            public Object invoke() {
                // A null context yields a null instance, which the logging methods read as
                // analytics being off rather than as an error.
                return context != null ? FirebaseAnalytics.getInstance(context) : null;
            }
        });
    }

    /**
     * Logs an "advance_app_lock" event for the given feature and status.
     */
    public final void logFeatureEvent(String feature, boolean status) {
        Intrinsics.checkNotNullParameter(feature, "feature");
        Bundle bundle = new Bundle();
        bundle.putString("feature", feature);
        // Wall-clock milliseconds at the moment of logging; the feature, lock, dark-mode and
        // feature-used events all carry this field, while bare logEvent(name) calls and screen
        // views do not.
        bundle.putLong("time", System.currentTimeMillis());
        bundle.putBoolean("status", status);
        logEvent("advance_app_lock", bundle);
    }

    /**
     * Logs an event when the user locks or unlocks the app with the given package name.
     */
    public final void logAppLockEvent(String packageName, boolean locked) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Bundle bundle = new Bundle();
        bundle.putString("package", packageName);
        bundle.putLong("time", System.currentTimeMillis());
        // The flag chooses the event name, not a parameter: true logs app_locked and false logs
        // app_unlocked, both with the same package and time fields.
        if (locked) logEvent("app_locked", bundle);
        else logEvent("app_unlocked", bundle);
    }

    /**
     * Logs whether the dark mode feature is used or was promoted to purchase.
     */
    public final void logDarkModeEvent(boolean isUsed) {
        Bundle bundle = new Bundle();
        // Sends a text label rather than a boolean: true becomes "Yes" and false becomes "Promoted
        // to purchase".
        bundle.putString("is_used", isUsed ? "Yes" : "Promoted to purchase");
        bundle.putLong("time", System.currentTimeMillis());
        logEvent("dark_mode", bundle);
    }

    /**
     * Logs an app_feature event carrying the feature name and the current time; a null feature
     * fails the check below before anything is sent.
     */
    public final void logFeatureUsed(String feature) {
        Intrinsics.checkNotNullParameter(feature, "feature");
        Bundle bundle = new Bundle();
        bundle.putString("feature", feature);
        bundle.putLong("time", System.currentTimeMillis());
        logEvent("app_feature", bundle);
    }

    public final FirebaseAnalytics getAnalytics() {
        // Triggers the lazy creation on the first call and may return null when no context was
        // supplied.
        return (FirebaseAnalytics) analyticsLazy.getValue();
    }

    /** An event with no parameters. */
    public final void logEvent(String name) {
        logEvent(name, new Bundle());
    }

    public final void logEvent(String name, Bundle bundle) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        FirebaseAnalytics analytics;
        // With no analytics instance the event is discarded, not queued for later.
        if ((analytics = getAnalytics()) != null) {
            analytics.logEvent(name, bundle);
        }
    }

    public final void logScreenView(Activity activity, String screenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        // Passes an empty class name, so the logged screen class falls back to screenName.
        logScreenViewWithClass(screenName, "");
    }

    /**
     * Manually logs a screen_view event; the screen name is used as class when className is blank.
     */
    public final void logScreenViewWithClass(String screenName, String className) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(className, "className");
        FirebaseAnalytics analytics;
        if ((analytics = getAnalytics()) != null) {

            ParametersBuilder builder = new ParametersBuilder();
            builder.param("screen_name", screenName);

            // Example: ("Settings", "") logs screen_name=Settings and screen_class=Settings, while
            // ("Settings", "SettingsActivity") keeps SettingsActivity as the class.
            builder.param("screen_class", InputUtils.isBlankText(className) ? screenName : className);
            analytics.logEvent("screen_view", builder.getBundle());
        }
    }

}
