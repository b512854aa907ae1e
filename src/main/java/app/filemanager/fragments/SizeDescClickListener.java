/*
 * List-fragment sort option: it stores "size_desc" in the shared static sortType, then asks the
 * list fragment to re-sort by that key.
 */
package app.filemanager.fragments;

import android.view.View;

public class SizeDescClickListener implements View.OnClickListener {

    public final ListFragment fragment;

    public SizeDescClickListener(ListFragment listFragment) {
        fragment = listFragment;
    }

    public void onClick(View view) {
        FileListFragment.sortType = "size_desc";
        fragment.sortFiles("size_desc");
    }
}
