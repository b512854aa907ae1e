package app.async.tasks;

import android.view.View;

import landatro.device.manager.activity.AppSpecificCategoryActivity;

import app.device.util.ShareHelper;

import java.util.ArrayList;

/**
 * Файл: CategoryAppsShareListener.java
 * Назначение: OnClickListener AppSpecificCategoryActivity. Передаёт список в
 * {@code ShareHelper.instance.shareList(context, list)} и увеличивает счётчик
 * показов попапа оценки.
 */
public class CategoryAppsShareListener implements View.OnClickListener {

    public final AppSpecificCategoryActivity activity;   // активность, чьи activityContext/prefs используются
    /**
     * The list is held by reference, so items added after construction are included in the share.
     */
    public final ArrayList list;                         // список для ShareHelper.shareList

    /** Конструктор — сохраняет ссылки на активность и список */
    public CategoryAppsShareListener(AppSpecificCategoryActivity activity,
                                     ArrayList list) {
        this.activity = activity;
        this.list     = list;
    }

    /**
     * Метод, вызываемый при нажатии кнопки отправки
     *
     * @param v кнопка отправки
     */
    @Override
    public void onClick(View v) {
        // передаем список приложений в метод отправки
        ShareHelper.instance.shareTextViaWhatsApp(activity.activityContext, list);

        // увеличиваем счётчик показов оценки
        int pl = activity.prefs.getCountOfRateAlert();
        // The count goes up by one per click, for example 4 becomes 5. If shareList throws, this
        // line is not reached and the count is unchanged.
        activity.prefs.setRateAlertCount(pl + 1);
    }
}
