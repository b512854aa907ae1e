/*
 * Receives the Dexter result for the storage read and write request made from the export button in
 * ExportContactsActivity. When both permissions are granted, it opens the folder picker through
 * onStoragePermissionGranted. A rationale prompt is answered by continuing the request at once,
 * and any denial leaves the screen unchanged with nothing exported.
 */
package landatro.device.manager.activity;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class ExportStoragePermissionListener implements MultiplePermissionsListener {
    public final ExportContactsActivity activity;

    public ExportStoragePermissionListener(ExportContactsActivity ExportContactsActivity) {
        this.activity = ExportContactsActivity;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        if (permissionToken != null) {
            permissionToken.continuePermissionRequest();
        }
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        // A null report counts as not granted.
        if (multiplePermissionsReport != null && multiplePermissionsReport.areAllPermissionsGranted()) {
            ExportContactsActivity.onStoragePermissionGranted(this.activity);
        }
    }

}
