package app.ui;

import android.view.View;

import app.device.util.DeviceUtils;

public class OverlayFragmentClickListener implements View.OnClickListener {
    public final MyAppsFragment2 fragment;

    public OverlayFragmentClickListener(MyAppsFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // settingsTarget is static and shared by every MyAppsFragment2. getActivity() is null if
        // the fragment is detached.
        DeviceUtils.INSTANCE.openAppSettings(
                fragment.getActivity(),
                MyAppsFragment2.uninstallPackageName);
    }
}
