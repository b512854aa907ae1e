/*
 * InjectableChoosePasswordFragment casts its component to this type to inject a
 * ChoosePasswordType.
 */
package app.applock.login;

import landatro.device.manager.applock.navigation_frags.ChoosePasswordType;

public interface ChoosePasswordTypeInjector {
    void inject(ChoosePasswordType choosePasswordType);
}
