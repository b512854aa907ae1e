package app.async.tasks;

import android.view.MotionEvent;
import android.view.View;

import landatro.device.manager.activity.FileLogsActivity;

/**
 * Файл: FileLogsTouchListener.java
 * Назначение: OnTouchListener FileLogsActivity. При касании вне окна фильтра
 * (ACTION_OUTSIDE) закрывает его и возвращает true, поглощая событие.
 */
public class FileLogsTouchListener implements View.OnTouchListener {

    public final FileLogsActivity activity;  // активность, чей filterDialog закрывается

    /** Конструктор — сохраняет ссылку на активность */
    public FileLogsTouchListener(FileLogsActivity activity) {
        this.activity = activity;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_OUTSIDE arrives only for touches outside the window. Returning true consumes it,
        // while other events return false so normal handling continues.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            activity.popupWindow.dismiss();
            return true;
        }
        return false;
    }
}
