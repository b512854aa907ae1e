/*
 * Handles the check-all entry: it marks every item in the fragment's file list as selected,
 * redraws the whole adapter, and then dismisses the popup.
 */
package app.filemanager.fragments;

import android.view.View;

import app.filemanager.model.FileItem;

public class SelectAllListener implements View.OnClickListener {
	public final MultiSelectFragment fragment;

	public SelectAllListener(MultiSelectFragment multiSelectFragment) {
		fragment = multiSelectFragment;
	}

	public void onClick(View view) {
		for (FileItem fileItem : fragment.fileList) {
			fileItem.selected = true;
		}
		fragment.adapter.notifyDataSetChanged();
		fragment.popupWindow.dismiss();
	}
}
