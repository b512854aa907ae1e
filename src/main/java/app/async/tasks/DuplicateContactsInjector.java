package app.async.tasks;

import landatro.device.manager.activity.DuplicateContactsActivity;

/**
 * Файл: DuplicateContactsInjector.java
 * Назначение: Компонент, выполняющий инъекцию зависимостей в DuplicateContactsActivity.
 */
public interface DuplicateContactsInjector {
    /** Выполняет инъекцию зависимостей в DuplicateContactsActivity */
    void inject(DuplicateContactsActivity activity);
}
