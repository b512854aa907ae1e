package app.async.tasks;

/**
 * Single-method callback handed the BaseActivity instance.
 */
public interface BaseActivityListener {
    void onActivityReady(BaseActivity baseActivity);
}
