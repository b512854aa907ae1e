package app.async.tasks;

import android.view.View;

import landatro.device.manager.activity.SpecificCategoryApps;

import java.util.ArrayList;

/**
 * Файл: SpecificCategoryEmailListener.java
 * Назначение: OnClickListener SpecificCategoryApps. Отправляет список приложений
 * через {@code shareApps(list, "email", -1)}.
 */
public class SpecificCategoryEmailListener implements View.OnClickListener {

    public final SpecificCategoryApps apps;         // активность, у которой вызывается shareApps
    /**
     * The list is held by reference, so whatever it holds at click time is what gets shared.
     */
    public final ArrayList list;                    // список приложений для отправки

    /** Конструктор — сохраняет ссылки на активность и список приложений */
    public SpecificCategoryEmailListener(SpecificCategoryApps apps,
                                         ArrayList list) {

        this.apps = apps;
        this.list = list;
    }

    /**
     * Метод, вызываемый при нажатии на кнопку Email
     *
     * @param view кнопка поделиться
     */
    @Override
    public void onClick(View view) {
        // The channel is picked by the literal "email". Every click shares again, with no check
        // for an empty list.
        apps.shareApps(list, "email", -1);
    }
}
