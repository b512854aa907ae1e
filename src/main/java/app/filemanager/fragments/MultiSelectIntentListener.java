/*
 * Starts an activity for the MULTI_SELECT action with the fragment's current path as DIR_PATH and
 * request code 2, then closes the fragment's popup.
 */
package app.filemanager.fragments;

import android.content.Intent;
import android.view.View;

public class MultiSelectIntentListener implements View.OnClickListener {
	public final ListFragment fragment;

	public MultiSelectIntentListener(ListFragment listFragment) {
		fragment = listFragment;
	}

	public void onClick(View view) {
		Intent intent = new Intent("org.openintents.action.MULTI_SELECT");
		intent.putExtra("org.openintents.extra.DIR_PATH", fragment.currentPath);
		fragment.startActivityForResult(intent, 2);
		fragment.popupWindow.dismiss();
	}
}
