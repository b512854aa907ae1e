package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Файл: AdvanceLockActivityContextListener.java
 * Назначение: OnContextAvailableListener, зарегистрированный в конструкторе
 * AdvanceLockActivityBase. Когда контекст активности становится доступен,
 * вызывает {@code target.injectActivity()}.
 */
public class AdvanceLockActivityContextListener implements OnContextAvailableListener {

    public final AdvanceLockActivityBase target;  // базовый класс, у которого вызывается injectActivity()

    /** Конструктор — сохраняет ссылку на базовый класс активности */
    public AdvanceLockActivityContextListener(AdvanceLockActivityBase target) {
        this.target = target;
    }


    @Override
    public void onContextAvailable(Context context) {
        // The context argument is not used. A repeat call is harmless because the injected flag in
        // injectActivity() blocks a second injection.
        target.injectActivity();
    }
}
