package app.ui.dialog2;

/**
 * Injects dependencies into a WeekdayPickerDialog; HiltWeekdayDialogBase calls it once on attach.
 */
public interface WeekdayPickerDialogInjector {
   void inject(WeekdayPickerDialog dialog);
}
