package app.async.tasks;

import android.view.View;

import landatro.device.manager.activity.FileLogsActivity;

/**
 * Файл: FileLogsFilterTypeOneListener.java
 * Назначение: OnClickListener кнопки первого типа фильтра FileLogsActivity. По нажатию
 * закрывает окно фильтра и, если тип изменился, устанавливает fileType = 1 и заново
 * запускает LoadFilesTask для загрузки обновлённого списка.
 */
public class FileLogsFilterTypeOneListener implements View.OnClickListener {

    public final FileLogsActivity activity;  // активность, чьи fileType/filterDialog используются

    /** Конструктор — сохраняет ссылку на активность */
    public FileLogsFilterTypeOneListener(FileLogsActivity activity) {
        this.activity = activity;
    }


    /**
     * Метод, вызываемый при клике на первый тип фильтра
     *
     * @param v кнопка первого фильтра
     */
    @Override
    public void onClick(View v) {
        // The dialog closes on every tap, including a tap on the type already active.
        activity.popupWindow.dismiss();    // закрываем окно фильтра

        // список файлов перезагружается только при смене типа фильтра
        if (activity.filterType != 1) {
            // fileType is set before the task starts, so the new task sees 1. A tap when 1 is
            // already active reloads nothing.
            activity.filterType = 1;

            // начало загрузки задачи о списке файлов
            activity.new FileLogsLoadTask(null).execute();
        }
    }
}
