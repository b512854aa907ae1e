/*
 * InjectableConfirmPatternFragment casts its component to this type to inject a
 * ConfirmPatternFragment.
 */
package app.applock.login;

import landatro.device.manager.applock.navigation_frags.ConfirmPatternFragment;

public interface ConfirmPatternFragmentInjector {
    void inject(ConfirmPatternFragment confirmPatternFragment);
}
