package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Файл: AppAdsActivityContextListener.java
 * Назначение: OnContextAvailableListener, зарегистрированный в конструкторе
 * AppAdsActivityBase. Когда контекст активности становится доступен,
 * вызывает {@code target.injectActivity()}.
 */
public class AppAdsActivityContextListener implements OnContextAvailableListener {

    public final AppAdsActivityBase target;  // базовый класс, у которого вызывается injectActivity()

    /** Конструктор — сохраняет ссылку на базовый класс активности */
    public AppAdsActivityContextListener(AppAdsActivityBase target) {
        this.target = target;
    }


    @Override
    public void onContextAvailable(Context context) {
        // The context argument is ignored. Repeated calls are absorbed by the injected flag in
        // injectActivity().
        target.injectActivity();
    }
}
