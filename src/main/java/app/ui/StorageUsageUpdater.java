/*
 * Builds one line of storage text for the file browser's storageInfoText view. The line is the
 * avail label and the first stored size, a slash, then the total label and the second size. Each
 * size is formatted to two decimals by DeviceUtils.
 */
package app.ui;

import android.widget.TextView;

import landatro.device.manager.pro.R;

import app.device.util.DeviceUtils;

import app.util.time.AppUtils;

/**
 * Updates the storage usage display.
 */
public class StorageUsageUpdater implements Runnable {
    public final FileBrowserFragment holder;

    public StorageUsageUpdater(FileBrowserFragment holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        TextView countText = holder.binding.storageInfoText;
        StringBuilder txt = new StringBuilder();

        AppUtils.appendResourceAndString(holder.context, R.string.avail, txt, " ");
        // Index 0 is shown as available and index 1 as total, so storageSizesB needs at least two
        // entries. Math.abs shows a negative size such as -2048 as 2048.
        txt.append(DeviceUtils.INSTANCE.formatFileSizeTwoDecimals(
                Math.abs(holder.storageSizesB.get(0).longValue())))
                .append("/");
        AppUtils.appendResourceAndString(holder.context, R.string.total, txt, ": ");
        txt.append(DeviceUtils.INSTANCE.formatFileSizeTwoDecimals(
                Math.abs(holder.storageSizesB.get(1).longValue())));

        countText.setText(txt.toString());
    }
}
