package landatro.device.manager.activity

import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

/**
 * Handles the result of the contact permission request and goes on setting up the contact list.
 */
class PermissionCallback(private val activity: ContactListActivity) : MultiplePermissionsListener {
    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        // Sets up the views whatever the report says
        activity.setUpViews()
    }

    /**
     * Continues the request without showing a rationale, so the system permission dialog appears
     * straight away.
     */
    override fun onPermissionRationaleShouldBeShown(
        permissions: MutableList<PermissionRequest>,
        token: PermissionToken
    ) {
        token.continuePermissionRequest()
    }
}
