package app.async.tasks;

import android.view.View;

import landatro.device.manager.activity.SpecificCategoryApps;

import java.util.ArrayList;

/**
 * Файл: SpecificCategorySkypeListener.java
 * Назначение: OnClickListener SpecificCategoryApps. Отправляет список приложений
 * через {@code shareApps(list, "skype", -1)}.
 */
public class SpecificCategorySkypeListener implements View.OnClickListener {

    public final SpecificCategoryApps apps;         // активность, у которой вызывается shareApps
    /**
     * The list is held by reference, so whatever it holds at click time is what gets shared.
     */
    public final ArrayList list;                    // список приложений для отправки

    /** Конструктор — сохраняет ссылки на активность и список приложений */
    public SpecificCategorySkypeListener(SpecificCategoryApps apps,
                                         ArrayList list) {

        this.apps = apps;
        this.list = list;
    }

    /**
     * Метод, вызываемый при нажатии Skype
     *
     * @param view кнопка поделиться
     */
    @Override
    public void onClick(View view) {
        // The channel is picked by the literal "skype". Every click shares again, with no check
        // for an empty list.
        apps.shareApps(list, "skype", -1);
    }
}
