/*
 * Handles Dexter's multi-permission result for the contact request that ContactManagementActivity
 * starts from its permission sheet. When every requested permission is granted, it begins contact
 * observation on the activity. It then stores a new PermissionHelper in the activity's
 * accountLoader and uses it to request GET_ACCOUNTS.
 */
package landatro.device.manager.activity;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import app.filemanager.PermissionHelper;

import java.util.List;

public final class ContactManagementPermissionListener implements MultiplePermissionsListener {
    public final ContactManagementActivity activity;

    public ContactManagementPermissionListener(ContactManagementActivity contactManagementActivity) {
        this.activity = contactManagementActivity;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // No rationale UI is shown; the request simply continues, and a null token is ignored.
        if (permissionToken != null) {
            permissionToken.continuePermissionRequest();
        }
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        boolean granted = false;
        // The flow continues only when every requested permission is granted.
        if (multiplePermissionsReport != null && multiplePermissionsReport.areAllPermissionsGranted()) {
            granted = true;
        }
        if (granted) {
            // observeContacts is called directly, without the activity's contactsObserved check.
            this.activity.observeContacts();
            ContactManagementActivity contactManagementActivity = this.activity;
            contactManagementActivity.accountLoader = new PermissionHelper(contactManagementActivity.getActivityContext(), this.activity);
            PermissionHelper accountLoader = this.activity.accountLoader;
            if (accountLoader != null) {
                // The helper is asked to check GET_ACCOUNTS and request it with request code 15.
                accountLoader.checkPermissionAndRequest("android.permission.GET_ACCOUNTS", 15);
            }
        }
    }
}
