package app.async.tasks;

import android.view.View;

import landatro.device.manager.activity.FileLogsActivity;

/**
 * Файл: FileLogsBackPressListener.java
 * Назначение: OnClickListener кнопки назад FileLogsActivity. При нажатии
 * вызывает {@code onBackPressed()}.
 */
public class FileLogsBackPressListener implements View.OnClickListener {

    public final FileLogsActivity activity;  // активность, у которой вызывается onBackPressed()

    /** Конструктор — сохраняет ссылку на активность */
    public FileLogsBackPressListener(FileLogsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // The button behaves like the system back key by delegating to onBackPressed().
        activity.onBackPressed();
    }
}
