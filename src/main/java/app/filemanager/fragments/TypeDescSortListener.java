/*
 * Multi-select sort option: it records "type_desc" in the static sortType, which the sort dialog
 * receives, then calls sortFiles with that key.
 */
package app.filemanager.fragments;

import android.view.View;

public class TypeDescSortListener implements View.OnClickListener {

    public final MultiSelectFragment fragment;

    public TypeDescSortListener(MultiSelectFragment multiSelectFragment) {
        fragment = multiSelectFragment;
    }

    public void onClick(View view) {
        FileListFragment.sortType = "type_desc";
        fragment.sortFiles("type_desc");
    }
}
