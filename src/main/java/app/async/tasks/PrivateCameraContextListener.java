package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Файл: PrivateCameraContextListener.java
 * Назначение: OnContextAvailableListener, зарегистрированный в конструкторе
 * PrivateCameraActivityBase. Когда контекст активности становится доступен,
 * вызывает {@code target.injectActivity()}.
 */
public class PrivateCameraContextListener implements OnContextAvailableListener {

    public final PrivateCameraActivityBase target;  // базовый класс, у которого вызывается injectActivity()

    /** Конструктор — сохраняет ссылку на базовый класс активности */
    public PrivateCameraContextListener(PrivateCameraActivityBase target) {
        this.target = target;
    }


    @Override
    public void onContextAvailable(Context context) {
        // The context argument is ignored. injectActivity() checks its injected flag, so a second
        // callback does not inject again.
        target.injectActivity();
    }
}
