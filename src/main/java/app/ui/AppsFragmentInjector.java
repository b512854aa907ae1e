/*
 * Injection entry point through which a RecentAppsFragment receives its dependencies.
 */
package app.ui;

public interface AppsFragmentInjector {
    void inject(RecentAppsFragment recentAppsFragment);
}
