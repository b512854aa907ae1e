/*
 * Writes "small_details" to the static FileListFragment.viewType, then applies that view type to
 * this list fragment through setViewType.
 */
package app.filemanager.fragments;

import android.view.View;

public class ListFragmentSmallDetailsClickListener implements View.OnClickListener {

    public final ListFragment fragment;

    public ListFragmentSmallDetailsClickListener(ListFragment listFragment) {
        fragment = listFragment;
    }

    public void onClick(View view) {
        FileListFragment.viewType = "small_details";
        fragment.setViewType("small_details");
    }
}
