package app.async.tasks;

import android.view.View;

import landatro.device.manager.activity.FileLogsActivity;

/**
 * Файл: FileLogsBackListener2.java
 * Назначение: OnClickListener кнопки назад FileLogsActivity. При нажатии
 * вызывает {@code onBackPressed()}.
 */
public class FileLogsBackListener2 implements View.OnClickListener {

    public final FileLogsActivity activity;  // активность, у которой вызывается onBackPressed()

    /** Конструктор — сохраняет ссылку на активность */
    public FileLogsBackListener2(FileLogsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // The button behaves like the system back key by delegating to onBackPressed().
        activity.onBackPressed();
    }
}
