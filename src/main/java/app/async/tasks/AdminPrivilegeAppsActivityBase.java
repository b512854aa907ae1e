package app.async.tasks;

import landatro.device.manager.activity.AdminPrivialageAppsActivity;

/**
 * Файл: AdminPrivilegeAppsActivityBase.java
 * Назначение: Базовый класс для AdminPrivialageAppsActivity: когда контекст становится
 * доступен, один раз передаёт активность компоненту из generatedComponent() для инъекции.
 */
public abstract class AdminPrivilegeAppsActivityBase extends BaseActivity {

    /** Флаг выполнения инъекции — гарантирует, что injectActivity() выполнится ровно один раз */
    public boolean injected  = false;

    /** Конструктор — регистрирует OnContextAvailableListener, который запускает injectActivity() */
    public AdminPrivilegeAppsActivityBase() {
        // The listener is registered in the constructor so that it is in place before the
        // activity's context becomes available.
        addOnContextAvailableListener(new AdminPrivilegeAppsContextListener(this));
    }


    @Override
    public void injectActivity() {
        if (!injected) {
            // The flag is set before the call, so a repeated callback skips injection. If the
            // injection throws, it is not retried.
            injected = true;
            ((AdminAppsInjector) generatedComponent()).injectAdminApps(((AdminPrivialageAppsActivity) this));
        }
    }
}
