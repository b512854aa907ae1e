package app.async.tasks;

import landatro.device.manager.activity.AppSpecificCategoryActivity;

/**
 * Файл: AppCategoryInjector2.java
 * Назначение: Компонент, выполняющий инъекцию зависимостей в AppSpecificCategoryActivity.
 */
public interface AppCategoryInjector2 {
    /** Выполняет инъекцию зависимостей в AppSpecificCategoryActivity */
    void inject(AppSpecificCategoryActivity activity);
}
