package app.async.tasks;

import landatro.device.manager.activity.Hide_Apps_Main_Activity;

/**
 * Файл: HideAppsActivityBase.java
 * Назначение: Базовый класс для Hide_Apps_Main_Activity: когда контекст становится
 * доступен, один раз передаёт активность компоненту из generatedComponent() для инъекции.
 */
public abstract class HideAppsActivityBase extends BaseActivity {

    /** Флаг выполнения инъекции — гарантирует, что injectActivity() выполнится ровно один раз */
    public boolean injected  = false;

    /** Конструктор — регистрирует OnContextAvailableListener, который запускает injectActivity() */
    public HideAppsActivityBase() {
        // The listener is registered in the constructor so that it is in place before the context
        // becomes available.
        addOnContextAvailableListener(new HideAppsContextListener(this));
    }


    @Override
    public void injectActivity() {
        if (!injected) {
            // The flag is set before the call, so a repeat callback skips injectHideApps, and a
            // throw is not retried.
            injected = true;
            ((HideAppsInjector) generatedComponent()).injectHideApps(((Hide_Apps_Main_Activity) this));
        }
    }
}
