package app.async.tasks;

import landatro.device.manager.activity.Hide_Apps_Main_Activity;

/**
 * One-method hook that is handed the activity itself, so implementers can set its fields.
 */
public interface HideAppsInjector {
    void injectHideApps(Hide_Apps_Main_Activity hideAppsMainActivity);
}
