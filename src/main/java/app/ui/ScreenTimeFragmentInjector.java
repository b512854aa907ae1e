/*
 * A component implementing this supplies a ScreenTimeFragment's dependencies through inject.
 */
package app.ui;

public interface ScreenTimeFragmentInjector {
    void inject(ScreenTimeFragment screenTimeFragment);
}
