package app.async.tasks;

import landatro.device.manager.activity.MainActivity;

/**
 * Файл: MainActivityInjector.java
 * Назначение: Компонент, выполняющий инъекцию зависимостей в MainActivity.
 */
public interface MainActivityInjector {
    /** Выполняет инъекцию зависимостей в MainActivity */
    void inject(MainActivity activity);
}
