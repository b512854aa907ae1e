/*
 * On click, calls DeviceUtils.openAppSettings for the fragment's pendingPackage. The field is read
 * at click time, so whatever value the fragment holds then is used.
 */
package app.ui;

import android.view.View;

import app.device.util.DeviceUtils;

public class OpenSettingsClickListener implements View.OnClickListener {
    public final LeastUsedAppsFragment fragment;

    public OpenSettingsClickListener(LeastUsedAppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        DeviceUtils.INSTANCE.openAppSettings(this.fragment.getActivity(), this.fragment.pendingPackage);
    }
}
