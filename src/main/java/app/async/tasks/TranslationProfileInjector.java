package app.async.tasks;

import landatro.device.manager.activity.Translation_Profile_Activity;

/**
 * Файл: TranslationProfileInjector.java
 * Назначение: Компонент, используемый TranslationProfileActivityBase для инъекции
 * зависимостей в Translation_Profile_Activity.
 */
public interface TranslationProfileInjector {
    /** Выполняет инъекцию зависимостей в Translation_Profile_Activity */
    void inject(Translation_Profile_Activity activity);
}
