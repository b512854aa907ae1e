/*
 * Prepares a text share on the host UserAppsFragment, with the opposite flags of the multi-APK
 * listener: sendPending is set and moreOptionPending cleared. The captured list becomes
 * shareExtras, and shareTargets is replaced by the targets found for ACTION_SEND with text/plain.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.device.util.ShareHelper;

import java.util.ArrayList;

public class ShareTextClickListener implements View.OnClickListener
{
	public final UserAppsFragment host;
	public final ArrayList items;

	public ShareTextClickListener(UserAppsFragment host, ArrayList items)
	{
		this.host = host;
		this.items = items;
	}

	@Override
	public void onClick(View view)
	{
		host.sendPending = true;
		host.moreOptionPending = false;

		host.shareExtras = items;

		host.shareTargets.clear();

		// Prepare share intent for text
		host.shareTargets = ShareHelper.instance.findShareTargets(host.getContext(), Intent.ACTION_SEND, "text/plain");
	}
}
