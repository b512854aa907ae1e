/*
 * A component implementing this supplies a LeastUsedAppsFragment's dependencies through inject.
 */
package app.ui;

public interface LeastUsedAppsFragmentInjector {
    void inject(LeastUsedAppsFragment leastUsedAppsFragment);
}
