/*
 * Writes "name_desc" into the shared static sortType first, then has the list fragment re-sort its
 * files by the same key.
 */
package app.filemanager.fragments;

import android.view.View;

public class ListFragmentNameDescClickListener implements View.OnClickListener {

    public final ListFragment fragment;

    public ListFragmentNameDescClickListener(ListFragment listFragment) {
        fragment = listFragment;
    }

    public void onClick(View view) {
        FileListFragment.sortType = "name_desc";
        fragment.sortFiles("name_desc");
    }
}
