/*
 * Multi-select sort option: it stores "modified_date_asc" in the static sortType, which the sort
 * dialog is opened with, then calls sortFiles with it.
 */
package app.filemanager.fragments;

import android.view.View;

public class ModifiedDateAscSortListener implements View.OnClickListener {

    public final MultiSelectFragment fragment;

    public ModifiedDateAscSortListener(MultiSelectFragment multiSelectFragment) {
        fragment = multiSelectFragment;
    }

    public void onClick(View view) {
        FileListFragment.sortType = "modified_date_asc";
        fragment.sortFiles("modified_date_asc");
    }
}
