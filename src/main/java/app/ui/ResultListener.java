package app.ui;

/**
 * Callback that hands over the app-stats child fragment when a result is ready.
 */
public interface ResultListener {
    public abstract void injectFragment(AppsStatsChildFragment appsStatsChildFragment);
}
