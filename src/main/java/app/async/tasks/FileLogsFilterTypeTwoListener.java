package app.async.tasks;

import android.view.View;

import landatro.device.manager.activity.FileLogsActivity;

/**
 * Файл: FileLogsFilterTypeTwoListener.java
 * Назначение: OnClickListener кнопки второго типа фильтра FileLogsActivity. По нажатию
 * закрывает окно фильтра и, если тип изменился, устанавливает fileType = 2 и заново
 * запускает LoadFilesTask.
 */
public class FileLogsFilterTypeTwoListener implements View.OnClickListener {

    public final FileLogsActivity activity;  // активность, чьи fileType/filterDialog используются

    /** Конструктор — сохраняет ссылку на активность */
    public FileLogsFilterTypeTwoListener(FileLogsActivity activity) {
        this.activity = activity;
    }


    /**
     * Метод, вызываемый при клике на второй тип фильтра
     *
     * @param v кнопка второго фильтра
     */
    @Override
    public void onClick(View v) {
        // The dialog closes on every tap, including a tap on the type already active.
        activity.popupWindow.dismiss();    // закрываем окно фильтра

        // список файлов перезагружается только при смене типа фильтра
        if (activity.filterType != 2) {
            // fileType is set before the task starts, so the new task sees 2. A tap when 2 is
            // already active reloads nothing.
            activity.filterType = 2;

            // начало загрузки задачи о списке файлов
            activity.new FileLogsLoadTask(null).execute();
        }
    }
}
