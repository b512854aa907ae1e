/*
 * Base activity that registers its context listener at construction. injectActivity runs
 * injectSelectSchedules on the generated component once, with injected guarding against repeats.
 */
package app.async.tasks;

import landatro.device.manager.activity.SelectSchedulesActivity;

public abstract class SelectSchedulesActivityBase extends BaseActivity {

    public boolean injected = false;

    public SelectSchedulesActivityBase() {
        addOnContextAvailableListener(new SelectSchedulesContextListener(this));
    }

    @Override
    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((SelectSchedulesInjector) generatedComponent()).injectSelectSchedules((SelectSchedulesActivity) this);
        }
    }
}
