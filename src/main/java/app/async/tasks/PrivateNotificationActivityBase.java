package app.async.tasks;

import landatro.device.manager.activity.PrivateNotificationActivity;

/**
 * Файл: PrivateNotificationActivityBase.java
 * Назначение: Базовый класс для PrivateNotificationActivity: когда контекст становится
 * доступен, один раз передаёт активность компоненту из generatedComponent() для инъекции.
 */
public abstract class PrivateNotificationActivityBase extends BaseActivity {

    /** Флаг выполнения инъекции — гарантирует, что injectActivity() выполнится ровно один раз */
    public boolean injected  = false;

    /** Конструктор — регистрирует OnContextAvailableListener, который запускает injectActivity() */
    public PrivateNotificationActivityBase() {
        // The listener is registered in the constructor so that it is in place before the context
        // becomes available.
        addOnContextAvailableListener(new PrivateNotificationContextListener(this));
    }


    @Override
    public void injectActivity() {
        if (!injected) {
            // The flag is set before the call, so only the first callback reaches
            // injectPrivateNotification, even if that call throws.
            injected = true;
            ((PrivateNotificationInjector) generatedComponent()).injectPrivateNotification(((PrivateNotificationActivity) this));
        }
    }
}
