package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Файл: ImageViewerContextListener.java
 * Назначение: OnContextAvailableListener, зарегистрированный в конструкторе
 * ImageViewerActivityBase. Когда контекст активности становится доступен,
 * вызывает {@code target.injectActivity()}.
 */
public class ImageViewerContextListener implements OnContextAvailableListener {

    public final ImageViewerActivityBase target;  // базовый класс, у которого вызывается injectActivity()

    /** Конструктор — сохраняет ссылку на базовый класс активности */
    public ImageViewerContextListener(ImageViewerActivityBase target) {
        this.target = target;
    }


    @Override
    public void onContextAvailable(Context context) {
        // The context argument is ignored. injectActivity() checks its injected flag, so a second
        // callback does not inject again.
        target.injectActivity();
    }
}
