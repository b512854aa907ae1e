package app.async.tasks;

import android.view.View;

import landatro.device.manager.activity.SpecificAccountContactsActivity;

/**
 * Файл: SpecificAccountProgressHider.java
 * Назначение: Runnable для {@code ExportContactsTask}: скрывает прогресс-бар
 * {@code activity.binding.progressBar}.
 */
public class SpecificAccountProgressHider implements Runnable {

    /**
     * The activity is reached through the task's activity field, so that field must be set before
     * this runs.
     */
    public final SpecificAccountContactsActivity.ExportContactsTask host;   // задача, через которую доступна активность

    /** Конструктор — сохраняет ссылку на задачу */
    public SpecificAccountProgressHider(SpecificAccountContactsActivity.ExportContactsTask host) {
        this.host = host;
    }


    @Override
    public void run() {
        // This changes a view, so it must run on the main thread. GONE also removes the bar from
        // layout.
        host.activity.binding.progressBar.setVisibility(View.GONE);  // скрываем прогресс
    }
}
