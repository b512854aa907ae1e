package app.applock.login;

import landatro.device.manager.applock.navigation_frags.ConfirmPatternFragment;

/**
 * InjectableConfirmPatternFragment.inject calls this once, passing the fragment itself.
 */
public interface ConfirmPatternFragmentListener {
    void onConfirmPatternRequested(ConfirmPatternFragment confirmPatternFragment);
}
