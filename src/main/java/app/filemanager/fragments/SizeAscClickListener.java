/*
 * List-fragment sort option: it stores "size_asc" in the shared static sortType, then re-sorts the
 * list fragment by that key.
 */
package app.filemanager.fragments;

import android.view.View;

public class SizeAscClickListener implements View.OnClickListener {

    public final ListFragment fragment;

    public SizeAscClickListener(ListFragment listFragment) {
        fragment = listFragment;
    }

    public void onClick(View view) {
        FileListFragment.sortType = "size_asc";
        fragment.sortFiles("size_asc");
    }
}
