/*
 * Multi-select sort option: it records "size_asc" in the static sortType, which the sort dialog is
 * opened with, then calls sortFiles with it.
 */
package app.filemanager.fragments;

import android.view.View;

public class SizeAscSortListener implements View.OnClickListener {

    public final MultiSelectFragment fragment;

    public SizeAscSortListener(MultiSelectFragment multiSelectFragment) {
        fragment = multiSelectFragment;
    }

    public void onClick(View view) {
        FileListFragment.sortType = "size_asc";
        fragment.sortFiles("size_asc");
    }
}
