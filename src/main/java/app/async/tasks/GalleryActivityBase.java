package app.async.tasks;

import landatro.device.manager.activity.GalleryActivity;

/**
 * Файл: GalleryActivityBase.java
 * Назначение: Базовый класс для GalleryActivity: когда контекст становится
 * доступен, один раз передаёт активность компоненту из generatedComponent() для инъекции.
 */
public abstract class GalleryActivityBase extends BaseActivity {

    /** Флаг выполнения инъекции — гарантирует, что injectActivity() выполнится ровно один раз */
    public boolean injected  = false;

    /** Конструктор — регистрирует OnContextAvailableListener, который запускает injectActivity() */
    public GalleryActivityBase() {
        // The listener is registered in the constructor so that it is in place before the context
        // becomes available.
        addOnContextAvailableListener(new GalleryContextListener(this));
    }


    @Override
    public void injectActivity() {
        if (!injected) {
            // The flag is set before the call, so only the first callback reaches injectGallery.
            injected = true;
            ((GalleryInjector) generatedComponent()).injectGallery(((GalleryActivity) this));
        }
    }
}
