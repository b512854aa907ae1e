package app.async.tasks;

import landatro.device.manager.activity.DuplicateFileActivity;

/**
 * Файл: DuplicateFileInjector.java
 * Назначение: Компонент, выполняющий инъекцию зависимостей в DuplicateFileActivity.
 */
public interface DuplicateFileInjector {
    /** Выполняет инъекцию зависимостей в DuplicateFileActivity */
    void inject(DuplicateFileActivity activity);
}
