/*
 * Click handler that asks a LeastUsedAppsFragment to share the list it was built with through the
 * "bluetooth" channel, passing -1.
 */
package app.ui;

import android.view.View;

import java.util.ArrayList;

public class BluetoothShareClickListener implements View.OnClickListener
{
	public final LeastUsedAppsFragment host;
	public final ArrayList items;

	public BluetoothShareClickListener(LeastUsedAppsFragment host, ArrayList items)
	{
		this.host = host;
		this.items = items;
	}

	@Override
	public void onClick(View view)
	{
		// Share via Bluetooth
		host.shareAppsVia(items, "bluetooth", -1);
	}
}
