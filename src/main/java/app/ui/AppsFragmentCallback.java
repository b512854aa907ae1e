package app.ui;

import landatro.device.manager.fragment.AppsActivityFragment;

/**
 * Receives the tab that the user selected.
 */
public interface AppsFragmentCallback {
    public void onAppsFragmentSelected(AppsActivityFragment currentTab);
}
