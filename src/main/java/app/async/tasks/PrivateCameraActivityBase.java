package app.async.tasks;

import landatro.device.manager.activity.PrivateCameraActivity;

/**
 * Файл: PrivateCameraActivityBase.java
 * Назначение: Базовый класс для PrivateCameraActivity: когда контекст становится
 * доступен, один раз передаёт активность компоненту из generatedComponent() для инъекции.
 */
public abstract class PrivateCameraActivityBase extends BaseActivity {

    /** Флаг выполнения инъекции — гарантирует, что injectActivity() выполнится ровно один раз */
    public boolean injected  = false;

    /** Конструктор — регистрирует OnContextAvailableListener, который запускает injectActivity() */
    public PrivateCameraActivityBase() {
        // The listener is registered in the constructor so that it is in place before the context
        // becomes available.
        addOnContextAvailableListener(new PrivateCameraContextListener(this));
    }


    @Override
    public void injectActivity() {
        if (!injected) {
            // The flag is set before the call, so only the first callback reaches
            // injectPrivateCamera, even if it throws.
            injected = true;
            ((PrivateCameraInjector) generatedComponent()).injectPrivateCamera(((PrivateCameraActivity) this));
        }
    }
}
