package app.async.tasks;

import landatro.device.manager.activity.CustomizeDashboardActivity;

/**
 * Файл: CustomizeDashboardActivityBase.java
 * Назначение: Базовый класс для CustomizeDashboardActivity: когда контекст становится
 * доступен, один раз передаёт активность компоненту из generatedComponent() для инъекции.
 */
public abstract class CustomizeDashboardActivityBase extends BaseActivity {

    /** Флаг выполнения инъекции — гарантирует, что injectActivity() выполнится ровно один раз */
    public boolean injected  = false;

    /** Конструктор — регистрирует OnContextAvailableListener, который запускает injectActivity() */
    public CustomizeDashboardActivityBase() {
        // The listener is registered in the constructor so that it exists before the context
        // becomes available.
        addOnContextAvailableListener(new CustomizeDashboardContextListener(this));
    }


    @Override
    public void injectActivity() {
        if (!injected) {
            // The flag is set first, so a second callback returns early. If injectCustomizeDashboard
            // throws, it is not retried.
            injected = true;
            ((CustomizeDashboardInjector) generatedComponent()).injectCustomizeDashboard(((CustomizeDashboardActivity) this));
        }
    }

    // The screen's steps under the names CustomizeDashboardActivity writes; BaseActivity.init() runs them.
    public abstract void trackScreen();

    public abstract void initAnalytics();

    public abstract void setupToolbar();

    public abstract void initViews();

    @Override
    public void initDependencies() {
        trackScreen();
        initAnalytics();
    }

    @Override
    public void bindViews() {
        setupToolbar();
        initViews();
    }

    @Override
    public void setupViewModel() {
    }

    @Override
    public void loadData() {
    }
}
