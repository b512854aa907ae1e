package app.common.core.guide;

import android.app.Activity;
import android.content.Context;

import app.analytics.AnalyticsLogger;

/**
 * Records that the user opened the help of a screen, under the screen's analytics name.
 */
public final class HelpGuide {
    public final AnalyticsLogger analytics;

    public HelpGuide(Context context) {
        this.analytics = new AnalyticsLogger(context);
    }

    public void show(Activity activity, String screenName) {
        analytics.logScreenView(activity, screenName);
    }
}
