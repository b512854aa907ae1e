/*
 * Runnable that makes the file browser's scanning label visible and sets it to the localized
 * scanning text followed directly, with no separator, by the current size of the given file list.
 */
package app.ui;

import android.view.View;

import landatro.device.manager.pro.R;

import java.util.ArrayList;

public class ScanningTextUpdater implements Runnable {

    public final FileBrowserFragment owner;
    public final ArrayList files;

    public ScanningTextUpdater(FileBrowserFragment owner, ArrayList files) {
        this.owner = owner;
        this.files = files;
    }

    @Override
    public void run() {
        owner.binding.scanningText.setVisibility(View.VISIBLE);
        owner.binding.scanningText.setText(owner.context.getResources().getString(R.string.scanning) + files.size());
    }
}
