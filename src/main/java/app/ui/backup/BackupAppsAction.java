/*
 * Answers any single AppInfo event by asking the activity's view model to reload its app list;
 * whichever app is reported, the same loadApps call follows.
 */
package app.ui.backup;

import landatro.device.manager.ui.backup_apps.BackupAppsActivity;
import landatro.device.manager.ui.backup_apps.BackupAppsViewModel;

import app.files.listeners.OnSingleValueListener;
import app.files.model.AppInfo;

import kotlin.jvm.internal.Intrinsics;

public final class BackupAppsAction implements OnSingleValueListener<AppInfo> {
    public final BackupAppsActivity activity;

    public BackupAppsAction(BackupAppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleValue(final AppInfo model) {
        Intrinsics.checkNotNullParameter(model, "model");
        activity.getViewModel().loadApps();
    }
}
