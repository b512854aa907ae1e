/*
 * Passes the host's activity and its selectedPackage, read at click time and not at construction,
 * to DeviceUtils.openAppSettings.
 */
package app.ui;

import android.view.View;

import app.device.util.DeviceUtils;

public class ShowDetailsClickListener implements View.OnClickListener
{
	public final RecentAppsFragment owner;

	public ShowDetailsClickListener(RecentAppsFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View view)
	{
		DeviceUtils.INSTANCE.openAppSettings(owner.getActivity(), owner.selectedPackage);
	}
}
