package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Файл: TranslationProfileContextListener.java
 * Назначение: OnContextAvailableListener, зарегистрированный в конструкторе
 * TranslationProfileActivityBase. Когда контекст активности становится доступен,
 * вызывает {@code target.injectActivity()}.
 */
public class TranslationProfileContextListener implements OnContextAvailableListener {

    public final TranslationProfileActivityBase target;  // базовый класс, у которого вызывается injectActivity()

    /** Конструктор — сохраняет ссылку на базовый класс активности */
    public TranslationProfileContextListener(TranslationProfileActivityBase target) {
        this.target = target;
    }


    @Override
    public void onContextAvailable(Context context) {
        // The context argument is ignored. Repeat callbacks reach injectActivity(), but its
        // injected flag stops a second injection.
        target.injectActivity();
    }
}
