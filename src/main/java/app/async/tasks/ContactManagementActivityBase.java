/*
 * Base for the contact management screen. It runs injection once through its context-available
 * listener and maps BaseActivity's setup hooks onto four abstract steps that the screen supplies.
 */
package app.async.tasks;

import landatro.device.manager.activity.ContactManagementActivity;

public abstract class ContactManagementActivityBase extends BaseActivity {
    public boolean injected = false;

    public ContactManagementActivityBase() {
        addOnContextAvailableListener(new ContactManagementContextListener(this));
    }

    @Override
    public void injectActivity() {
        if (!this.injected) {
            this.injected = true;
            ((ContactManagementInjector) generatedComponent()).injectContactManagement((ContactManagementActivity) this);
        }
    }

    // The screen's steps under the names ContactManagementActivity writes; BaseActivity.init() runs them.
    public abstract void trackScreen();

    public abstract void initAnalytics();

    public abstract void setupToolbar();

    public abstract void initViews();

    @Override
    public void initDependencies() {
        // The order is tracking first, then analytics set-up.
        trackScreen();
        initAnalytics();
    }

    @Override
    public void bindViews() {
        // The toolbar is set up before the other views are started.
        setupToolbar();
        initViews();
    }

    /**
     * Left empty, so this screen does no view-model or data-load step through these hooks.
     */
    @Override
    public void setupViewModel() {
    }

    @Override
    public void loadData() {
    }
}
