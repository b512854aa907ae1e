package app.applock.login;

/**
 * Injection hook that supplies an InfoDialogFragment's dependencies.
 */
public interface InfoDialogFragmentInjector {
    void inject(InfoDialogFragment dialog);
}
