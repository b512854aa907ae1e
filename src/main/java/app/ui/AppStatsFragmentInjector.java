package app.ui;

/**
 * Notified with the AppStatsFragment instance once its data is ready.
 */
public interface AppStatsFragmentInjector {
    void inject(AppStatsFragment fragment);
}
