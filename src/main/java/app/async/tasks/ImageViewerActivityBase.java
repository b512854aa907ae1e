package app.async.tasks;

import landatro.device.manager.activity.ImageViewerActivity;

/**
 * Файл: ImageViewerActivityBase.java
 * Назначение: Базовый класс для ImageViewerActivity: когда контекст становится
 * доступен, один раз передаёт активность компоненту из generatedComponent() для инъекции.
 */
public abstract class ImageViewerActivityBase extends BaseActivity {

    /** Флаг выполнения инъекции — гарантирует, что injectActivity() выполнится ровно один раз */
    public boolean injected  = false;

    /** Конструктор — регистрирует OnContextAvailableListener, который запускает injectActivity() */
    public ImageViewerActivityBase() {
        // The listener is registered in the constructor so that it is in place before the context
        // becomes available.
        addOnContextAvailableListener(new ImageViewerContextListener(this));
    }


    @Override
    public void injectActivity() {
        if (!injected) {
            // The flag is set before the call, so a repeat callback skips injectImageViewer, and
            // a throw is not retried.
            injected = true;
            ((ImageViewerInjector) generatedComponent()).injectImageViewer(((ImageViewerActivity) this));
        }
    }
}
