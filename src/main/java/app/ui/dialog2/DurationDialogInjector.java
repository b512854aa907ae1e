/*
 * Injects dependencies into a TemplateDialogFragment; HiltDialogFragmentBase calls it once on
 * attach.
 */
package app.ui.dialog2;

public interface DurationDialogInjector {
    void inject(TemplateDialogFragment dialog);
}
