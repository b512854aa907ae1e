package app.async.tasks;

import android.view.View;
import android.widget.AdapterView;

import landatro.device.manager.activity.Translation_Help_Activity;

/**
 * Файл: TranslationLanguageListener.java
 * Назначение: Слушает выбор языка в спиннере Translation_Help_Activity: по позиции
 * {@code idx} берёт название {@code languageNames.get(idx)} и код
 * {@code languageCodes.get(idx)} и сохраняет их в {@code sourceLanguage}/{@code targetLanguage}.
 */
public final class TranslationLanguageListener implements AdapterView.OnItemSelectedListener {

    public final Translation_Help_Activity activity; // активность, чьи languageNames/languageCodes/sourceLanguage/targetLanguage используются

    /** Конструктор — сохраняет ссылку на активность */
    public TranslationLanguageListener(Translation_Help_Activity activity) {
        this.activity = activity;
    }


    /**
     * idx is the spinner position and indexes both languageNames and languageCodes. The two lists
     * must keep the same order and length.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int idx, long id) {
        // ищем что выбрано
        activity.sourceLanguage = activity.languageNames.get(idx);
        // targetLanguage gets the code at the same position, not a name.
        activity.targetLanguage = activity.languageCodes.get(idx);
    }

    /**
     * When nothing is selected, the previous values are kept.
     */
    @Override
    public void onNothingSelected( AdapterView<?> adapterView ) { }
}
