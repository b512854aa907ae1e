/*
 * Component contract that fills the injected members of an AppsGroupActivity.
 */
package app.focus.ui;

import landatro.device.manager.ui.focus_mode.AppsGroupActivity;

public interface AppsGroupInjector {
    void injectAppsGroupActivity(AppsGroupActivity activity);
}
