/*
 * Declares a single inject method that takes a HideAppsFragment.
 */
package app.ui;

public interface HideAppsFragmentInjector {

    void inject(HideAppsFragment fragment);
}
