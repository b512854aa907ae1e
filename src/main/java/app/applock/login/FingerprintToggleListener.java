package app.applock.login;

/**
 * InjectableToggleFragment.injectMembers calls this once, passing the fragment itself.
 */
public interface FingerprintToggleListener {
    void onFingerprintToggleRequested(FingerprintToggleFragment fingerprintToggleFragment);
}
