package app.ui;

/**
 * Callback that hands over the app-stats child fragment when a result is ready.
 */
public interface AppsStatsChildFragmentInjector {
    public abstract void inject(AppsStatsChildFragment appsStatsChildFragment);
}
