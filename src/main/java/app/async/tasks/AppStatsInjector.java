package app.async.tasks;

import landatro.device.manager.activity.AppStatsActivity;

/**
 * generatedComponent() is cast to this type in AppStatsHost so it can inject fields into AppStatsActivity.
 */
public interface AppStatsInjector {
    void injectAppStats(AppStatsActivity activity);
}
