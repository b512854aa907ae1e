package app.async.tasks;

import landatro.device.manager.activity.Duplicate_Type_Option_Activity;

/**
 * Файл: DuplicateTypeOptionInjector.java
 * Назначение: Компонент, выполняющий инъекцию зависимостей в Duplicate_Type_Option_Activity.
 */
public interface DuplicateTypeOptionInjector {
    /** Выполняет инъекцию зависимостей в Duplicate_Type_Option_Activity */
    void inject(Duplicate_Type_Option_Activity activity);
}
