/*
 * Handles a finished APK backup for UserAppsFragment: hides the loader and, if the fragment still
 * has a context, shows a success snackbar, clears and reapplies the selection, and empties the
 * static lists held by DriveFragment and SavedAppsFragment.
 */
package app.ui;

import android.content.Context;

import landatro.device.manager.pro.R;

import app.device.util.DeviceUtils;

import io.reactivex.functions.Consumer;

public  class BackupSuccessConsumer implements Consumer<Boolean> {
    public final UserAppsFragment owner;
    public BackupSuccessConsumer(UserAppsFragment owner) {
        this.owner = owner;
    }
    @Override
    public void accept(Boolean aBoolean) throws Exception {
        owner.hideLoader();
        Context context = owner.getContext();
        // The loader is already hidden, so it goes away even when the fragment has lost its
        // context.
        if (context == null) {
            return;
        }
        DeviceUtils.INSTANCE.showSnackbar(context, owner.getString(R.string.apk_successfully_backed_up), owner.binding.rootLayout);
        owner.clearSelection();
        owner.applySelectionState();
        new DriveFragment();
        DriveFragment.driveFiles.clear();
        new SavedAppsFragment();
        SavedAppsFragment.archivedApps.clear();
    }
}
