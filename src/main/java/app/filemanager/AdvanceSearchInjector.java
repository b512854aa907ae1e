package app.filemanager;

import landatro.device.manager.filemanager.activity.AdvanceSearchActivity;

/**
 * Injects the dependencies of the AdvanceSearchActivity.
 */
public interface AdvanceSearchInjector {
    /**
     * Implemented by the generated component that AdvanceSearchBaseActivity casts to this type.
     */
    void injectAdvanceSearch(AdvanceSearchActivity activity);
}
