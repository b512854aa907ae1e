/*
 * Click handler that passes the "medium_icon" key to the multi-select fragment's setViewType.
 */
package app.filemanager.fragments;

import android.view.View;

public class MediumIconListener implements View.OnClickListener {

	public final MultiSelectFragment fragment;

	public MediumIconListener(MultiSelectFragment multiSelectFragment) {
		fragment = multiSelectFragment;
	}

	public void onClick(View view) {
		fragment.setViewType("medium_icon");
	}
}
