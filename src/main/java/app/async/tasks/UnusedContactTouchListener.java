package app.async.tasks;

import android.view.MotionEvent;
import android.view.View;

import landatro.device.manager.activity.UnusedContactActivity;

/**
 * Файл: UnusedContactTouchListener.java
 * Назначение: OnTouchListener UnusedContactActivity. Закрывает popupMenu при
 * касании вне его рамок (ACTION_OUTSIDE).
 */
public class UnusedContactTouchListener implements View.OnTouchListener {

    public final UnusedContactActivity activity;  // активность, чей popupMenu закрывается

    /** Конструктор — сохраняет ссылку на активность */
    public UnusedContactTouchListener(UnusedContactActivity activity) {
        this.activity = activity;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_OUTSIDE arrives only for touches outside the window. It closes the menu and is
        // consumed, while other events return false and pass on.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            activity.popupMenu.dismiss();   // закрываем меню
            return true;
        }
        return false;
    }
}
