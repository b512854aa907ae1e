package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Файл: HideAppsContextListener.java
 * Назначение: OnContextAvailableListener, зарегистрированный в конструкторе
 * HideAppsActivityBase. Когда контекст активности становится доступен,
 * вызывает {@code target.injectActivity()}.
 */
public class HideAppsContextListener implements OnContextAvailableListener {

    public final HideAppsActivityBase target;  // базовый класс, у которого вызывается injectActivity()

    /** Конструктор — сохраняет ссылку на базовый класс активности */
    public HideAppsContextListener(HideAppsActivityBase target) {
        this.target = target;
    }


    @Override
    public void onContextAvailable(Context context) {
        // The context argument is not used. Repeated callbacks are absorbed by the injected flag
        // inside injectActivity().
        target.injectActivity();
    }
}
