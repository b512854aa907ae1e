/*
 * Click handler that asks a LeastUsedAppsFragment to share its captured list through the "email"
 * channel, passing -1 as the third argument.
 */
package app.ui;

import android.view.View;

import java.util.ArrayList;

public class LeastUsedAppsEmailShareClickListener implements View.OnClickListener
{
	public final LeastUsedAppsFragment host;
	public final ArrayList items;

	public LeastUsedAppsEmailShareClickListener(LeastUsedAppsFragment host, ArrayList items)
	{
		this.host = host;
		this.items = items;
	}

	@Override
	public void onClick(View view)
	{
		// Share via Email
		host.shareAppsVia(items, "email", -1);
	}
}
