/*
 * Click handler that passes the "small_icon" key to the multi-select fragment's setViewType.
 */
package app.filemanager.fragments;

import android.view.View;

public class SmallIconListener implements View.OnClickListener {

	public final MultiSelectFragment fragment;

	public SmallIconListener(MultiSelectFragment multiSelectFragment) {
		fragment = multiSelectFragment;
	}

	public void onClick(View view) {
		fragment.setViewType("small_icon");
	}
}
