package app.ui;

import android.view.View;

import app.device.util.DeviceUtils;

/**
 * "Yes" of the file browser's "enable the Documents app" question: opens the system Documents
 * app's settings page, where it can be enabled (copying to the SD card needs it).
 */
public class EnableDocumentAppListener implements View.OnClickListener {
    public final FileBrowserFragment fragment;

    public EnableDocumentAppListener(FileBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        DeviceUtils.INSTANCE.openAppSettings(fragment.getActivity(), "com.android.documentsui");
    }
}
