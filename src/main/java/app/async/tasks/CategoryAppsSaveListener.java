package app.async.tasks;

import android.view.View;

import landatro.device.manager.activity.AppSpecificCategoryActivity;

import app.device.util.ShareHelper;

import java.util.ArrayList;

/**
 * Файл: CategoryAppsSaveListener.java
 * Назначение: OnClickListener AppSpecificCategoryActivity. При нажатии передаёт
 * список в {@code ShareHelper.instance.saveList(context, list)} и увеличивает
 * счётчик показов попапа оценки через {@code getCountOfRateAlert() + 1}.
 */
public class CategoryAppsSaveListener implements View.OnClickListener {

    public final AppSpecificCategoryActivity activity;   // активность, чьи activityContext/prefs используются
    /**
     * The list is held by reference, so items added after construction are included in the save.
     */
    public final ArrayList list;                         // список для ShareHelper.saveList

    /** Конструктор — сохраняет ссылки на активность и список */
    public CategoryAppsSaveListener(AppSpecificCategoryActivity activity,
                                    ArrayList list) {
        this.activity = activity;
        this.list     = list;
    }

    /**
     * Метод, вызываемый при клике на кнопку
     *
     * @param v нажатая кнопка
     */
    @Override
    public void onClick(View v) {
        // сохраняем список
        ShareHelper.instance.shareTextViaEmail(activity.activityContext, list);

        // увеличиваем счётчик показов оценки
        int pl = activity.prefs.getCountOfRateAlert();
        // The count goes up by one per click, for example 4 becomes 5. If saveList throws, this
        // line is not reached and the count is unchanged.
        activity.prefs.setRateAlertCount(pl + 1);
    }
}
