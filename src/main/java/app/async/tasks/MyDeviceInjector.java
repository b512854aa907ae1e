package app.async.tasks;

import landatro.device.manager.activity.MyDeviceActivity;

/**
 * Файл: MyDeviceInjector.java
 * Назначение: Компонент, выполняющий инъекцию зависимостей в MyDeviceActivity.
 */
public interface MyDeviceInjector {
    /** Выполняет инъекцию зависимостей в MyDeviceActivity */
    void inject(MyDeviceActivity activity);
}
