package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Файл: DeviceDetailsContextListener.java
 * Назначение: OnContextAvailableListener, зарегистрированный в конструкторе
 * DeviceDetailsActivityBase. Когда контекст активности становится доступен,
 * вызывает {@code target.injectActivity()}.
 */
public class DeviceDetailsContextListener implements OnContextAvailableListener {

    public final DeviceDetailsActivityBase target;  // базовый класс, у которого вызывается injectActivity()

    /** Конструктор — сохраняет ссылку на базовый класс активности */
    public DeviceDetailsContextListener(DeviceDetailsActivityBase target) {
        this.target = target;
    }


    @Override
    public void onContextAvailable(Context context) {
        // The context argument is ignored. injectActivity() uses its injected flag to make
        // repeated callbacks inject only once.
        target.injectActivity();
    }
}
