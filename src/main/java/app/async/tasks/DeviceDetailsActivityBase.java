package app.async.tasks;

import landatro.device.manager.activity.DeviceDetailsActivity;

/**
 * Файл: DeviceDetailsActivityBase.java
 * Назначение: Базовый класс для DeviceDetailsActivity: когда контекст становится
 * доступен, один раз передаёт активность компоненту из generatedComponent() для инъекции.
 */
public abstract class DeviceDetailsActivityBase extends BaseActivity {

    /** Флаг выполнения инъекции — гарантирует, что injectActivity() выполнится ровно один раз */
    public boolean injected  = false;

    /** Конструктор — регистрирует OnContextAvailableListener, который запускает injectActivity() */
    public DeviceDetailsActivityBase() {
        // The listener is registered in the constructor so that it is in place before the context
        // becomes available.
        addOnContextAvailableListener(new DeviceDetailsContextListener(this));
    }


    @Override
    public void injectActivity() {
        if (!injected) {
            // The flag is set before the call, so only the first callback reaches
            // injectDeviceDetails, even if that call throws.
            injected = true;
            ((DeviceDetailsInjector) generatedComponent()).injectDeviceDetails(((DeviceDetailsActivity) this));
        }
    }
}
