/*
 * Runnable that hides the host fragment's progress bar and shows a "file already exists" toast. It
 * needs the host's binding and context to be set when it runs.
 */
package app.ui;

import android.view.View;

import landatro.device.manager.pro.R;

import app.device.util.DeviceUtils;

public class FileExistsRunnable implements Runnable {
    public final FileBrowserFragment host;


    @Override
    public void run() {
        host.binding.progressBar.setVisibility(View.GONE);
        DeviceUtils.instance.showToast(host.context, host.context.getResources().getString(R.string.file_already_exists));
    }

    public FileExistsRunnable(FileBrowserFragment fileBrowserFragment) {
        this.host = fileBrowserFragment;
    }
}
