/*
 * Handles the Dexter result for the storage read and write request made from
 * DuplicateFileActivity's bottom sheet. Loading of duplicates starts only when every requested
 * permission is granted; a partial grant, a denial or a null report does nothing.
 */
package landatro.device.manager.activity;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class StoragePermissionListener implements MultiplePermissionsListener {
    public final DuplicateFileActivity activity;

    public StoragePermissionListener(DuplicateFileActivity duplicateFileActivity) {
        this.activity = duplicateFileActivity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        if (multiplePermissionsReport != null && multiplePermissionsReport.areAllPermissionsGranted()) {
            this.activity.loadDuplicateFiles();
            this.activity.getWorkerManager().enqueueDuplicateFilesFinder();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // The rationale step is skipped by continuing the request at once.
        if (permissionToken != null) {
            permissionToken.continuePermissionRequest();
        }
    }
}
