/*
 * Opens the path the host resolves from a text view in a new FileBrowserFragment, or shows the
 * file_path_not_exists string as a toast when the resolved path is empty.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import landatro.device.manager.pro.R;

import app.device.util.DeviceUtils;
import app.device.util.StoragePaths;

public class FolderPathClickListener implements View.OnClickListener
{
	public final FileBrowserFragment host;
	public final TextView pathView;

	public FolderPathClickListener(FileBrowserFragment host, TextView pathView)
	{
		this.host = host;
		this.pathView = pathView;
	}

	@Override
	public void onClick(View view)
	{
		// resolveFilePath runs twice, once for this test and once for the value; an empty result
		// goes to the toast branch.
		if (!FileBrowserFragment.resolveFilePath(host, pathView).isEmpty())
		{
			String filePath = FileBrowserFragment.resolveFilePath(host, pathView);

			// Open the path in a new file browser fragment
			Fragment fragment = new FileBrowserFragment();
			Bundle bundle = new Bundle();
			// The path travels to the new fragment as an argument under StoragePaths.pathKey;
			// replaceFragment then places it in storageFragmentTargetFrame through the host's
			// fragment manager.
			bundle.putString(StoragePaths.pathKey, filePath);
			fragment.setArguments(bundle);
			DeviceUtils.INSTANCE.replaceFragment(
				host.getFragmentManager(),
				fragment,
				R.id.storageFragmentTargetFrame
			);
		}
		else
		{
			// Show toast if path is empty
			DeviceUtils.INSTANCE.showToast(
				host.context,
					host.context.getResources().getString(R.string.file_path_not_exists)
			);
		}
	}
}
