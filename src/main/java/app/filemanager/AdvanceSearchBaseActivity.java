/*
 * Gives AdvanceSearchActivity one-time injection: the constructor registers a listener that calls
 * injectActivity when the context is available, and the injected flag makes later calls do
 * nothing.
 */
package app.filemanager;

import landatro.device.manager.filemanager.activity.AdvanceSearchActivity;

import app.async.tasks.BaseActivity;

public abstract class AdvanceSearchBaseActivity extends BaseActivity {
    public boolean injected = false;

    public AdvanceSearchBaseActivity() {
        addOnContextAvailableListener(new AdvanceSearchContextListener(this));
    }

    @Override
    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((AdvanceSearchInjector) generatedComponent()).injectAdvanceSearch((AdvanceSearchActivity) this);
        }
    }
}
