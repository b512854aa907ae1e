package app.async.tasks;

import landatro.device.manager.activity.AdvanceLockActivity;

/**
 * Файл: AdvanceLockActivityBase.java
 * Назначение: Базовый класс для AdvanceLockActivity: когда контекст становится
 * доступен, один раз передаёт активность компоненту из generatedComponent() для инъекции.
 */
public abstract class AdvanceLockActivityBase extends BaseActivity {

    /** Флаг выполнения инъекции — гарантирует, что injectActivity() выполнится ровно один раз */
    public boolean injected  = false;

    /** Конструктор — регистрирует OnContextAvailableListener, который запускает injectActivity() */
    public AdvanceLockActivityBase() {
        // The listener is registered in the constructor so that it is in place before the context
        // becomes available.
        addOnContextAvailableListener(new AdvanceLockActivityContextListener(this));
    }


    @Override
    public void injectActivity() {
        if (!injected) {
            // The flag is set before the call, so a repeat callback skips injectAdvanceLock, and
            // a throw is not retried.
            injected = true;
            ((AdvanceLockInjector) generatedComponent()).injectAdvanceLock(((AdvanceLockActivity) this));
        }
    }
}
