/*
 * Shares the captured list as text through WhatsApp with the host's context, then raises the rate
 * alert count in host.permissionHelper by one for each click.
 */
package app.ui;

import android.view.View;

import app.device.util.ShareHelper;

import java.util.ArrayList;

public class ShareClickListener implements View.OnClickListener
{
	public final LeastUsedAppsFragment host;
	public final ArrayList items;

	public ShareClickListener(LeastUsedAppsFragment host, ArrayList items)
	{
		this.host = host;
		this.items = items;
	}

	@Override
	public void onClick(View v)
	{
		ShareHelper.instance.shareTextViaWhatsApp(
			host.getContext(),
			items
		);

		// Update rate alert count
		int count = host.permissionHelper.getCountOfRateAlert() + 1;
		host.permissionHelper.setRateAlertCount(count);
	}
}
