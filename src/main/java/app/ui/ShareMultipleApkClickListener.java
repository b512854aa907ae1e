/*
 * Prepares a multi-APK share on the host UserAppsFragment. It sets moreOptionPending, clears
 * sendPending and stores the captured list as shareExtras. shareTargets is then replaced by what
 * ShareHelper.findShareTargets returns for ACTION_SEND_MULTIPLE and the APK MIME type.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.device.util.ShareHelper;

import java.util.ArrayList;

public class ShareMultipleApkClickListener implements View.OnClickListener
{
	public final UserAppsFragment host;
	public final ArrayList items;

	public ShareMultipleApkClickListener(UserAppsFragment host, ArrayList items)
	{
		this.host = host;
		this.items = items;
	}

	@Override
	public void onClick(View view)
	{
		host.sendPending = false;
		host.moreOptionPending = true;

		host.shareExtras = items;

		host.shareTargets.clear();

		// Prepare share intent for multiple APKs
		host.shareTargets = ShareHelper.instance.findShareTargets(
			host.getContext(),
			Intent.ACTION_SEND_MULTIPLE,
			"application/vnd.android.package-archive"
		);
	}
}
