package app.applock.login;

/**
 * InjectableToggleFragment.injectMembers calls this once, passing the fragment itself.
 */
public interface FingerprintToggleFragmentInjector {
    void inject(FingerprintToggleFragment fingerprintToggleFragment);
}
