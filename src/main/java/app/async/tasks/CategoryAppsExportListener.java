package app.async.tasks;

import android.view.View;

import landatro.device.manager.activity.AppSpecificCategoryActivity;

import app.device.util.ShareHelper;

import java.util.ArrayList;

/**
 * Файл: CategoryAppsExportListener.java
 * Назначение: OnClickListener AppSpecificCategoryActivity. Передаёт список в
 * {@code ShareHelper.instance.exportList(context, list)} и увеличивает
 * счётчик показов попапа оценки через {@code getCountOfRateAlert() + 1}.
 */
public class CategoryAppsExportListener implements View.OnClickListener {

    public final AppSpecificCategoryActivity activity;   // активность, чьи activityContext/prefs используются
    /**
     * The list is held by reference, so items added after construction are included in the export.
     */
    public final ArrayList list;                         // список для ShareHelper.exportList

    /** Конструктор — сохраняет ссылки на активность и список */
    public CategoryAppsExportListener(AppSpecificCategoryActivity activity,
                                      ArrayList list) {
        this.activity = activity;
        this.list     = list;
    }

    /**
     * Метод, вызываемый при клике на Экспорт
     *
     * @param v кнопка Экспорт
     */
    @Override
    public void onClick(View v) {
        // передаем список приложений в метод экспорта
        ShareHelper.instance.shareTextViaFacebookMessenger(activity.activityContext, list);

        // увеличиваем счётчик показов оценки
        int pl = activity.prefs.getCountOfRateAlert();
        // The count goes up by one per click, for example 4 becomes 5. If exportList throws, this
        // line is not reached and the count is unchanged.
        activity.prefs.setRateAlertCount(pl + 1);
    }
}
