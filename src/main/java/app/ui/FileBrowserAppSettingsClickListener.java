/*
 * On click, marks a permission request as pending on the FileBrowserFragment, then asks
 * DeviceUtils to open the app info settings with the fragment's context.
 */
package app.ui;

import android.view.View;

import app.device.util.DeviceUtils;

public class FileBrowserAppSettingsClickListener implements View.OnClickListener {
    public final FileBrowserFragment fragment;

    public FileBrowserAppSettingsClickListener(FileBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(View v) {
        fragment.permissionPending = true;
        DeviceUtils.INSTANCE.openAppInfoSettings(fragment.context);
    }
}
