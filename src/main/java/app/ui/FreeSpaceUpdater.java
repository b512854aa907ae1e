/*
 * Runnable that writes the host's storage line as the avail label, the first size, "/", the total
 * label with ": ", and then the second size.
 */
package app.ui;

import android.widget.TextView;

import landatro.device.manager.pro.R;

import app.device.util.DeviceUtils;

import app.util.time.AppUtils;

public class FreeSpaceUpdater implements Runnable
{
	public final FileBrowserFragment owner;

	public FreeSpaceUpdater(FileBrowserFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		// Update storage info TextView: available / total
		TextView storageText = owner.binding.storageText;
		StringBuilder builder = new StringBuilder();
		AppUtils.appendResourceAndString(owner.context, R.string.avail, builder, " ");
		// Index 0 of storageSizesA is shown as available and index 1 as total, so the list needs
		// two entries or get throws; Math.abs shows -2048 as 2048 before formatting.
		builder.append(DeviceUtils.INSTANCE.formatFileSizeTwoDecimals(Math.abs(owner.storageSizesA.get(0).longValue())));
		builder.append("/");
		AppUtils.appendResourceAndString(owner.context, R.string.total, builder, ": ");
		storageText.setText(
			builder.append(DeviceUtils.INSTANCE.formatFileSizeTwoDecimals(Math.abs(owner.storageSizesA.get(1).longValue())))
				.toString()
		);
	}
}
