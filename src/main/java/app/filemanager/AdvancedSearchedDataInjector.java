/*
 * Called once by AdvancedSearchedDataBaseActivity to inject its AdvancedSearchedDataActivity.
 */
package app.filemanager;

import landatro.device.manager.filemanager.activity.AdvancedSearchedDataActivity;

public interface AdvancedSearchedDataInjector {
    void injectAdvancedSearchedData(AdvancedSearchedDataActivity activity);
}
