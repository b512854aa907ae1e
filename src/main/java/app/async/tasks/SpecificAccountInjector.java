package app.async.tasks;

import landatro.device.manager.activity.SpecificAccountContactsActivity;

/**
 * Файл: SpecificAccountInjector.java
 * Назначение: Компонент, выполняющий инъекцию зависимостей в SpecificAccountContactsActivity.
 */
public interface SpecificAccountInjector {
    /** Выполняет инъекцию зависимостей в SpecificAccountContactsActivity */
    void inject(SpecificAccountContactsActivity activity);
}
