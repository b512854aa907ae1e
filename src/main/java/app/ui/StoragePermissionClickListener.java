/*
 * Click handler for the storage-permission prompt. If Android would show a rationale, it asks
 * again through the fragment's permission helper. Otherwise it marks a request as pending and
 * opens the app's settings page.
 */
package app.ui;

import android.view.View;

import androidx.core.app.ActivityCompat;

import app.device.util.DeviceUtils;

public class StoragePermissionClickListener implements View.OnClickListener {
    public final FileBrowserFragment fragment;

    public StoragePermissionClickListener(FileBrowserFragment fileBrowserFragment) {
        this.fragment = fileBrowserFragment;
    }

    @Override
    public void onClick(View view) {
        FileBrowserFragment fileBrowser = fragment;
        // The rationale check is false both before the first request and after a permanent denial,
        // so the else branch covers both cases.
        if (ActivityCompat.shouldShowRequestPermissionRationale(fileBrowser.getActivity(),
                "android.permission.WRITE_EXTERNAL_STORAGE")) {
            fileBrowser.permissionHelper.checkStoragePermission();
        } else {
            fileBrowser.permissionPending = true;
            DeviceUtils.INSTANCE.openAppInfoSettings(fileBrowser.context);
        }
    }
}
