/*
 * On click, finishes the activity hosting the FileBrowserFragment, which closes the whole screen
 * and not just the fragment.
 */
package app.ui;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {
    public final FileBrowserFragment fragment;

    public CloseClickListener(FileBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
