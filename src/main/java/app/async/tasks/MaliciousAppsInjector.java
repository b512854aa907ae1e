package app.async.tasks;

import landatro.device.manager.activity.MaliciousAppsActivity;

/**
 * Файл: MaliciousAppsInjector.java
 * Назначение: Компонент, выполняющий инъекцию зависимостей в MaliciousAppsActivity.
 */
public interface MaliciousAppsInjector {
    /** Выполняет инъекцию зависимостей в MaliciousAppsActivity */
    void inject(MaliciousAppsActivity activity);
}
