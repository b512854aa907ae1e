/*
 * Multi-select sort option: it records "size_desc" in the static sortType, which the sort dialog
 * receives, then calls sortFiles with the same key.
 */
package app.filemanager.fragments;

import android.view.View;

public class SizeDescSortListener implements View.OnClickListener {

    public final MultiSelectFragment fragment;

    public SizeDescSortListener(MultiSelectFragment multiSelectFragment) {
        fragment = multiSelectFragment;
    }

    public void onClick(View view) {
        FileListFragment.sortType = "size_desc";
        fragment.sortFiles("size_desc");
    }
}
