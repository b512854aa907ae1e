package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Файл: PrivateNotificationContextListener.java
 * Назначение: OnContextAvailableListener, зарегистрированный в конструкторе
 * PrivateNotificationActivityBase. Когда контекст активности становится доступен,
 * вызывает {@code target.injectActivity()}.
 */
public class PrivateNotificationContextListener implements OnContextAvailableListener {

    public final PrivateNotificationActivityBase target;  // базовый класс, у которого вызывается injectActivity()

    /** Конструктор — сохраняет ссылку на базовый класс активности */
    public PrivateNotificationContextListener(PrivateNotificationActivityBase target) {
        this.target = target;
    }


    @Override
    public void onContextAvailable(Context context) {
        // The context argument is not used. Only the first call gets past the injected flag in
        // injectActivity() and performs injection.
        target.injectActivity();
    }
}
