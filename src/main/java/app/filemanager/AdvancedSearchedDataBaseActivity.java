/*
 * Gives AdvancedSearchedDataActivity one-time injection: the constructor registers a listener that
 * calls injectActivity when the context is available, and the injected flag makes later calls do
 * nothing.
 */
package app.filemanager;

import landatro.device.manager.filemanager.activity.AdvancedSearchedDataActivity;

import app.async.tasks.BaseActivity;

public abstract class AdvancedSearchedDataBaseActivity extends BaseActivity {
    public boolean injected = false;

    public AdvancedSearchedDataBaseActivity() {
        addOnContextAvailableListener(new AdvancedSearchedDataContextListener(this));
    }

    @Override
    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((AdvancedSearchedDataInjector) generatedComponent()).injectAdvancedSearchedData((AdvancedSearchedDataActivity) this);
        }
    }
}
