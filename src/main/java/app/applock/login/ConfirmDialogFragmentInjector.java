package app.applock.login;

/**
 * Injection hook that supplies a ConfirmDialogFragment's dependencies.
 */
public interface ConfirmDialogFragmentInjector {
    void inject(ConfirmDialogFragment dialog);
}
