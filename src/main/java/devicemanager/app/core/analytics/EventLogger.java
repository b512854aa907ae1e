package devicemanager.app.core.analytics;

import android.content.Context;
import android.os.Bundle;

import app.analytics.AnalyticsLogger;

/**
 * Logs a named feature event (through AnalyticsLogger).
 */
public final class EventLogger {
    public final AnalyticsLogger analytics;

    public EventLogger(Context context) {
        this.analytics = new AnalyticsLogger(context);
    }

    public void log(String name) {
        analytics.logEvent(name, new Bundle());
    }
}
