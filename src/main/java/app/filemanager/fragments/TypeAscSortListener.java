/*
 * Multi-select sort option: it records "type_asc" in the static sortType, which the sort dialog is
 * opened with, then calls sortFiles with it.
 */
package app.filemanager.fragments;

import android.view.View;

public class TypeAscSortListener implements View.OnClickListener {

    public final MultiSelectFragment fragment;

    public TypeAscSortListener(MultiSelectFragment multiSelectFragment) {
        fragment = multiSelectFragment;
    }

    public void onClick(View view) {
        FileListFragment.sortType = "type_asc";
        fragment.sortFiles("type_asc");
    }
}
