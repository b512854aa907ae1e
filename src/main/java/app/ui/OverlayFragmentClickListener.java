package app.ui;

import android.view.View;

import app.device.util.DeviceUtils;

public class OverlayFragmentClickListener implements View.OnClickListener {
    public final UserAppsFragment fragment;

    public OverlayFragmentClickListener(UserAppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // settingsTarget is static and shared by every UserAppsFragment. getActivity() is null if
        // the fragment is detached.
        DeviceUtils.INSTANCE.openAppSettings(
                fragment.getActivity(),
                UserAppsFragment.uninstallPackageName);
    }
}
