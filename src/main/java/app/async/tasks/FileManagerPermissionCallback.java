/*
 * Reacts to the permission bottom sheet for FileManagerActivity: its granted action asks Dexter
 * for both external storage permissions and lets StoragePermissionListener handle the outcome,
 * while the negative and permanently-denied actions do nothing.
 */
package app.async.tasks;

import android.Manifest;

import landatro.device.manager.activity.FileManagerActivity;

import com.karumi.dexter.Dexter;

import app.ui.sheet2.PermissionBottomSheet;

public final class FileManagerPermissionCallback implements PermissionBottomSheet.Listener {

    public final FileManagerActivity activity;

    public FileManagerPermissionCallback(FileManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        // Both permissions are checked in one request, so the listener receives a single report
        // covering the pair.
        Dexter.withContext(activity)
                .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(
                        new StoragePermissionListener(
                                activity
                        )
                )
                .check();
    }

    @Override
    public void onNegativeAction() {

    }

    @Override
    public void onPermanentlyDenied() {
    }
}
