/*
 * Stores "name_asc" in the static sortType, which all list fragments share, then asks this list
 * fragment to re-sort by that key.
 */
package app.filemanager.fragments;

import android.view.View;

public class ListFragmentNameAscClickListener implements View.OnClickListener {

    public final ListFragment fragment;

    public ListFragmentNameAscClickListener(ListFragment listFragment) {
        fragment = listFragment;
    }

    public void onClick(View view) {
        FileListFragment.sortType = "name_asc";
        fragment.sortFiles("name_asc");
    }
}
