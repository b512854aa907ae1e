/*
 * Injection entry point that HomeFragmentBase calls on its generated component.
 */
package app.ui.home;

import landatro.device.manager.ui.home.HomeFragment;

public interface HomeFragmentInjector {
    void injectHomeFragment(HomeFragment homeFragment);
}
