/*
 * Base for the edit-lock-group activity that injects dependencies at most once, triggered when the
 * constructor's listener sees the context become available.
 */
package app.lock.group;

import landatro.device.manager.ui.app_lock.EditLockGroupActivity;

import app.async.tasks.BaseActivity;

public abstract class EditLockGroupBaseActivity extends BaseActivity {
    public boolean injected = false;

    public EditLockGroupBaseActivity() {
        addOnContextAvailableListener(new EditLockGroupContextListener(this));
    }

    @Override
    public void injectActivity() {
        // Skips repeat calls; the subclass must be an EditLockGroupActivity.
        if (!this.injected) {
            this.injected = true;
            ((EditLockGroupEntryPoint) generatedComponent()).injectEditLockGroup((EditLockGroupActivity) this);
        }
    }
}
