/*
 * Makes the captured list the host RecentAppsFragment's selection and shares it through the
 * "moreoption" channel, passing -1.
 */
package app.ui;

import android.view.View;

import java.util.ArrayList;

public class MoreOptionsClickListener implements View.OnClickListener
{
	public final RecentAppsFragment host;
	public final ArrayList items;

	public MoreOptionsClickListener(RecentAppsFragment host, ArrayList items)
	{
		this.host = host;
		this.items = items;
	}

	@Override
	public void onClick(View v)
	{
		host.selectedApps.clear();

		// Prepare a list of selected apps to share
		host.selectedApps = items;

		host.shareApps(host.selectedApps, "moreoption", -1);
	}
}
