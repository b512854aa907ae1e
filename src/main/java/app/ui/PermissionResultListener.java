/*
 * Reacts to a Dexter single-permission request made for a NetworkFragment.LoadNetworkInfoTask. A
 * grant refreshes the views of the task's network fragment, a denial leaves everything as it is,
 * and a rationale request just lets the request continue.
 */
package app.ui;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

/**
 * Permission callbacks for LoadNetworkInfoTask
 */
public class PermissionResultListener implements PermissionListener
{
	public final NetworkFragment.LoadNetworkInfoTask owner;

	public PermissionResultListener(NetworkFragment.LoadNetworkInfoTask owner)
	{
		this.owner = owner;
	}

	@Override
	public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse)
	{
		// The fragment is passed to its own updateViews as the argument.
		owner.networkFragment.updateViews(owner.networkFragment);
	}

	@Override
	public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse)
	{

	}

	@Override
	public void onPermissionRationaleShouldBeShown(
		PermissionRequest permissionRequest,
		PermissionToken permissionToken
	)
	{
		// Continuing here, with no rationale shown first, lets Dexter go on with the permission
		// request.
		permissionToken.continuePermissionRequest();
	}
}
