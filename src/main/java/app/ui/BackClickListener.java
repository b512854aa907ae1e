/*
 * On each click, triggers a back press on the activity currently hosting the given file-browser
 * fragment.
 */
package app.ui;

import android.view.View;

public class BackClickListener implements View.OnClickListener {
	public final FileBrowserFragment fragment;

	public BackClickListener(FileBrowserFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		this.fragment.getActivity().onBackPressed();
	}
}
