/*
 * Receives Dexter's outcome for the storage request started in JunkCleanerFragment and calls the
 * fragment's onPermissionGranted only when every requested permission is granted; rationale
 * prompts are skipped by continuing the request at once.
 */
package app.ui

import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

class StoragePermissionListener(
    private val fragment: JunkCleanerFragment,
)  : MultiplePermissionsListener {
    override fun onPermissionRationaleShouldBeShown(list: List<PermissionRequest>?, permissionToken: PermissionToken?) {
        permissionToken?.continuePermissionRequest()
    }

    override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport?) {
        if (multiplePermissionsReport?.areAllPermissionsGranted() == true) {
            fragment.onPermissionGranted()
        }
    }
}
