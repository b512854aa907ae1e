package app.async.tasks;

import landatro.device.manager.activity.TabHostViewActivity;

/**
 * Файл: TabHostViewActivityBase.java
 * Назначение: Базовый класс для TabHostViewActivity: когда контекст становится
 * доступен, один раз передаёт активность компоненту из generatedComponent() для инъекции.
 */
public abstract class TabHostViewActivityBase extends BaseActivity {

    /** Флаг выполнения инъекции — гарантирует, что injectActivity() выполнится ровно один раз */
    public boolean injected  = false;

    /** Конструктор — регистрирует OnContextAvailableListener, который запускает injectActivity() */
    public TabHostViewActivityBase() {
        // The listener is registered in the constructor so that it is in place before the context
        // becomes available.
        addOnContextAvailableListener(new TabHostViewContextListener(this));
    }


    @Override
    public void injectActivity() {
        if (!injected) {
            // The flag is set before the call, so repeated callbacks never reach injectTabHost
            // again.
            injected = true;
            ((TabHostInjector) generatedComponent()).injectTabHost(((TabHostViewActivity) this));
        }
    }
}
