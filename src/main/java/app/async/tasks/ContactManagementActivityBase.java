package app.async.tasks;

import landatro.device.manager.activity.ContactManagementActivity;

public abstract class ContactManagementActivityBase extends BaseActivity {
    public boolean injected = false;

    public ContactManagementActivityBase() {
        // Registered in the constructor so injection is tied to the context becoming available.
        addOnContextAvailableListener(new ContactManagementContextListener(this));
    }

    @Override
    public void injectActivity() {
        // The flag makes repeat calls no-ops.
        if (!this.injected) {
            this.injected = true;
            ((ContactManagementCallback) generatedComponent()).onContactManagementReady((ContactManagementActivity) this);
        }
    }
}
