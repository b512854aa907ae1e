package app.async.tasks;

import landatro.device.manager.activity.AppAdsActivity;

/**
 * Файл: AppAdsActivityBase.java
 * Назначение: Базовый класс для AppAdsActivity: когда контекст становится
 * доступен, один раз передаёт активность компоненту из generatedComponent() для инъекции.
 */
public abstract class AppAdsActivityBase extends BaseActivity {

    /** Флаг выполнения инъекции — гарантирует, что injectActivity() выполнится ровно один раз */
    public boolean injected  = false;

    /** Конструктор — регистрирует OnContextAvailableListener, который запускает injectActivity() */
    public AppAdsActivityBase() {
        // The listener is registered in the constructor so that it is in place before the context
        // becomes available.
        addOnContextAvailableListener(new AppAdsActivityContextListener(this));
    }


    @Override
    public void injectActivity() {
        if (!injected) {
            // The flag is set before the call, so only the first callback reaches injectAppAds,
            // even if it throws.
            injected = true;
            ((AppAdsInjector) generatedComponent()).injectAppAds(((AppAdsActivity) this));
        }
    }
}
