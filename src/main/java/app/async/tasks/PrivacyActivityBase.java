package app.async.tasks;

import landatro.device.manager.activity.PrivacyActivity;

/**
 * Файл: PrivacyActivityBase.java
 * Назначение: Базовый класс для PrivacyActivity: когда контекст становится
 * доступен, один раз передаёт активность компоненту из generatedComponent() для инъекции.
 */
public abstract class PrivacyActivityBase extends BaseActivity {

    /** Флаг выполнения инъекции — гарантирует, что injectActivity() выполнится ровно один раз */
    public boolean injected  = false;

    /** Конструктор — регистрирует OnContextAvailableListener, который запускает injectActivity() */
    public PrivacyActivityBase() {
        // The listener is registered in the constructor so that it is in place before the context
        // becomes available.
        addOnContextAvailableListener(new PrivacyContextListener(this));
    }


    @Override
    public void injectActivity() {
        if (!injected) {
            // The flag is set before the call, so only the first callback reaches inject().
            injected = true;
            ((PrivacyInjector) generatedComponent()).inject(((PrivacyActivity) this));
        }
    }
}
