package app.async.tasks;

import landatro.device.manager.activity.Translation_Help_Activity;

/**
 * Файл: TranslationHelpInjector.java
 * Назначение: Компонент, используемый TranslationHelpActivityBase для инъекции
 * зависимостей в Translation_Help_Activity.
 */
public interface TranslationHelpInjector {
    /** Выполняет инъекцию зависимостей в Translation_Help_Activity */
    void inject(Translation_Help_Activity activity);
}
