package app.async.tasks;

/**
 * Single-method callback handed the BaseActivity instance.
 */
public interface BaseActivityInjector {
    void injectBaseActivity(BaseActivity baseActivity);
}
