/*
 * Component contract that fills the injected members of a NavigationDrawerFragment.
 */
package app.inject.drawer;

import landatro.device.manager.ui.drawer.NavigationDrawerFragment;

public interface NavigationDrawerInjector {
    void injectDrawerFragment(NavigationDrawerFragment fragment);
}
