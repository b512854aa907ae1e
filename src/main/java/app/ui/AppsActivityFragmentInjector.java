/*
 * Declares the hook that performs injection into an AppsActivityFragment.
 */
package app.ui;

import landatro.device.manager.fragment.AppsActivityFragment;

public interface AppsActivityFragmentInjector {
    public void inject(AppsActivityFragment currentTab);
}
