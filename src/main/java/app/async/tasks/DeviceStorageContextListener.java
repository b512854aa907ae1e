package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Файл: DeviceStorageContextListener.java
 * Назначение: OnContextAvailableListener, зарегистрированный в конструкторе
 * DeviceStorageActivityBase. Когда контекст активности становится доступен,
 * вызывает {@code target.injectActivity()}.
 */
public class DeviceStorageContextListener implements OnContextAvailableListener {

    public final DeviceStorageActivityBase target;  // базовый класс, у которого вызывается injectActivity()

    /** Конструктор — сохраняет ссылку на базовый класс активности */
    public DeviceStorageContextListener(DeviceStorageActivityBase target) {
        this.target = target;
    }


    @Override
    public void onContextAvailable(Context context) {
        // The context argument is not used. The injected flag in injectActivity() makes repeated
        // callbacks inject only once.
        target.injectActivity();
    }
}
