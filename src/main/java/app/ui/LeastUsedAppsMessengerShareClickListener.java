/*
 * Shares the captured list as text through Facebook Messenger with the host's context, then raises
 * the rate alert count in host.permissionHelper.
 */
package app.ui;

import android.view.View;

import app.device.util.ShareHelper;

import java.util.ArrayList;

public class LeastUsedAppsMessengerShareClickListener implements View.OnClickListener
{
	public final LeastUsedAppsFragment host;
	public final ArrayList items;

	public LeastUsedAppsMessengerShareClickListener(LeastUsedAppsFragment host, ArrayList items)
	{
		this.host = host;
		this.items = items;
	}

	@Override
	public void onClick(View view)
	{
		ShareHelper.instance.shareTextViaFacebookMessenger(
			host.getContext(),
			items
		);

		// Update rate alert count
		int count = host.permissionHelper.getCountOfRateAlert() + 1;
		// Read, add one, write back: each click raises the count by one, for example from 3 to 4.
		host.permissionHelper.setRateAlertCount(count);
	}
}
