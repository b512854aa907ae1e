/*
 * Sends the captured list as SMS text through ShareHelper with the host's context, then raises the
 * rate alert count in host.prefs by one, for example from 0 to 1.
 */
package app.ui;

import android.view.View;

import app.device.util.ShareHelper;

import java.util.ArrayList;

public class SendFileClickListener implements View.OnClickListener
{
	public final UserAppsFragment host;
	public final ArrayList items;

	public SendFileClickListener(UserAppsFragment host, ArrayList items)
	{
		this.host = host;
		this.items = items;
	}

	@Override
	public void onClick(View v)
	{
		ShareHelper.instance.shareTextViaSms(
			host.getContext(),
			items
		);

		// Update rate alert count
		int count = host.prefs.getCountOfRateAlert() + 1;
		host.prefs.setRateAlertCount(count);
	}
}
