package app.ui;

/**
 * A single-method callback that receives a DisabledAppsFragment instance.
 */
public interface DisabledAppsFragmentInjector {
    void inject(DisabledAppsFragment fragment);
}
