/*
 * Handles Dexter's result for the storage permission pair on FileManagerActivity: when all
 * requested permissions are granted it calls loadCounts, otherwise it shows a short "Please allow
 * permission" toast.
 */
package app.async.tasks;

import android.widget.Toast;

import landatro.device.manager.activity.FileManagerActivity;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class StoragePermissionListener implements MultiplePermissionsListener {

    public final FileManagerActivity activity;
    public StoragePermissionListener(FileManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list,
                                                   PermissionToken permissionToken) {
        // Continues the request at once, so the system prompt appears without any rationale
        // screen.
        if (permissionToken != null) {
            permissionToken.continuePermissionRequest();
        }
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        boolean granted = false;

        // A null report counts as not granted; a partial grant, such as read without write, also
        // leads to the toast.
        if (multiplePermissionsReport != null) {
            granted = multiplePermissionsReport.areAllPermissionsGranted();
        }

        if (granted) {
            activity.loadCounts();

            return;
        }

        Toast.makeText(activity.getActivityContext(), "Please allow permission", Toast.LENGTH_SHORT).show();

    }

}
