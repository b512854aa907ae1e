/*
 * Reloads the uninstall screen's app list whenever a value arrives; the passed app is only cast
 * and null-checked.
 */
package app.uninstall.ui;

import landatro.device.manager.ui.uninstall_apps.UninstallAppsActivity;
import landatro.device.manager.ui.uninstall_apps.UninstallAppsViewModel;

import app.files.model.AppInfo;
import app.files.listeners.OnSingleValueListener;

import kotlin.jvm.internal.Intrinsics;

public final class UninstallAppsAction implements OnSingleValueListener {
    public final UninstallAppsActivity activity;

    public UninstallAppsAction(UninstallAppsActivity uninstallAppsActivity) {
        this.activity = uninstallAppsActivity;
    }

    @Override
    public void onSingleValue(Object obj) {
        Intrinsics.checkNotNullParameter((AppInfo) obj, "model");
        // Takes the activity's view model and calls loadApps through its default-argument helper
        // with null arguments.
        UninstallAppsViewModel.loadApps$default(UninstallAppsActivity.viewModelOf(this.activity), null, null, null, 7);
    }
}
