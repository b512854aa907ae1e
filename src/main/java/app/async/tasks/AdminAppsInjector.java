package app.async.tasks;

import landatro.device.manager.activity.AdminPrivialageAppsActivity;

/**
 * generatedComponent() is cast to this type in AdminPrivilegeAppsActivityBase so it can inject fields into AdminPrivialageAppsActivity.
 */
public interface AdminAppsInjector {
    void injectAdminApps(AdminPrivialageAppsActivity activity);
}
