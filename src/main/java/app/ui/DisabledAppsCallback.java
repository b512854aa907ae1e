package app.ui;

/**
 * A single-method callback that receives a DisabledAppsFragment instance.
 */
public interface DisabledAppsCallback {
    void onDisabledAppsReady(DisabledAppsFragment fragment);
}
