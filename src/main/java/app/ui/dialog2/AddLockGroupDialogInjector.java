/*
 * Injects dependencies into an AddLockGroupDialog; InjectableFragmentBase calls it once on attach.
 */
package app.ui.dialog2;

public interface AddLockGroupDialogInjector {
    void inject(AddLockGroupDialog fragment);
}
