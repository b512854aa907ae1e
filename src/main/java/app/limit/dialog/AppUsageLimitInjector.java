/*
 * Contract the generated component implements to inject an AppUsageLimitActivity's fields.
 */
package app.limit.dialog;

import landatro.device.manager.ui.time_limit_apps.AppUsageLimitActivity;

public interface AppUsageLimitInjector {
    void injectAppUsageLimit(AppUsageLimitActivity appUsageLimitActivity);
}
