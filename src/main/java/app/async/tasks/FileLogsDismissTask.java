package app.async.tasks;

import landatro.device.manager.activity.FileLogsActivity;

import app.ui.dialog2.AppDialogs;

/**
 * Файл: FileLogsDismissTask.java
 * Назначение: Runnable FileLogsActivity, закрывающий диалог AppDialogs.fileDeleteDialog.
 */
public class FileLogsDismissTask implements Runnable {

    /** Конструктор — принимает активность, но не сохраняет её */
    public FileLogsDismissTask(FileLogsActivity activity) {
    }


    @Override
    public void run() {
        // This dismisses the shared static dialog. The activity passed to the constructor is not
        // kept.
        AppDialogs.fileDeleteDialog.dismiss();
    }
}
