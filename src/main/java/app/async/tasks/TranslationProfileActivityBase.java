package app.async.tasks;

import landatro.device.manager.activity.Translation_Profile_Activity;

/**
 * Файл: TranslationProfileActivityBase.java
 * Назначение: Базовый класс для Translation_Profile_Activity: когда контекст становится
 * доступен, один раз передаёт активность компоненту из generatedComponent() для инъекции.
 */
public abstract class TranslationProfileActivityBase extends BaseActivity {

    /** Флаг выполнения инъекции — гарантирует, что injectActivity() выполнится ровно один раз */
    public boolean injected  = false;

    /** Конструктор — регистрирует OnContextAvailableListener, который запускает injectActivity() */
    public TranslationProfileActivityBase() {
        // The listener is registered in the constructor so that it is in place before the context
        // becomes available.
        addOnContextAvailableListener(new TranslationProfileContextListener(this));
    }


    @Override
    public void injectActivity() {
        if (!injected) {
            // The flag is set before the call, so only the first callback reaches inject(), even
            // if that call throws.
            injected = true;
            ((TranslationProfileInjector) generatedComponent()).inject(((Translation_Profile_Activity) this));
        }
    }
}
