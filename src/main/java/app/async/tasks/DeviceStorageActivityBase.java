package app.async.tasks;

import landatro.device.manager.activity.DeviceStorageAnalyzerMainActivity;

/**
 * Файл: DeviceStorageActivityBase.java
 * Назначение: Базовый класс для DeviceStorageAnalyzerMainActivity: когда контекст
 * становится доступен, один раз передаёт активность компоненту из generatedComponent()
 * для инъекции.
 */
public abstract class DeviceStorageActivityBase extends BaseActivity {

    /** Флаг выполнения инъекции — гарантирует, что injectActivity() выполнится ровно один раз */
    public boolean injected  = false;

    /** Конструктор — регистрирует OnContextAvailableListener, который запускает injectActivity() */
    public DeviceStorageActivityBase() {
        // The listener is registered in the constructor so that it is in place before the context
        // becomes available.
        addOnContextAvailableListener(new DeviceStorageContextListener(this));
    }


    @Override
    public void injectActivity() {
        if (!injected) {
            // The flag is set before the call, so a repeat callback skips injectDeviceStorageAnalyzer,
            // and a throw is not retried.
            injected = true;
            ((DeviceStorageAnalyzerInjector) generatedComponent()).injectDeviceStorageAnalyzer(((DeviceStorageAnalyzerMainActivity) this));
        }
    }
}
