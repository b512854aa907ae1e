package app.async.tasks;

import landatro.device.manager.activity.AppSpecificCategoryActivity;

/**
 * Файл: AppSpecificCategoryInjector.java
 * Назначение: Компонент, выполняющий инъекцию зависимостей в AppSpecificCategoryActivity.
 */
public interface AppSpecificCategoryInjector {
    /** Выполняет инъекцию зависимостей в AppSpecificCategoryActivity */
    void inject(AppSpecificCategoryActivity activity);
}
