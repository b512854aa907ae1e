/*
 * Opens a PathDialogFragment seeded with the list fragment's current path, then closes the popup.
 */
package app.filemanager.fragments;

import android.os.Bundle;
import android.view.View;

import app.filemanager.dialog.PathDialogFragment;

public class ShowDialogClickListener implements View.OnClickListener {
    public final ListFragment fragment;

    public ShowDialogClickListener(ListFragment listFragment) {
        fragment = listFragment;
    }

    public void onClick(View view) {
        PathDialogFragment pathDialogFragment = new PathDialogFragment();
        // Setting the list fragment as target, with request code 0, lets the dialog reach it
        // through getTargetFragment.
        pathDialogFragment.setTargetFragment(fragment, 0);
        Bundle bundle = new Bundle();
        bundle.putString("org.openintents.extra.DIR_PATH", fragment.currentPath);
        pathDialogFragment.setArguments(bundle);
        // Shown through the activity's support fragment manager, tagged with the dialog's class
        // name.
        pathDialogFragment.show(fragment.getActivity().getSupportFragmentManager(), PathDialogFragment.class.getName());
        fragment.popupWindow.dismiss();
    }
}
