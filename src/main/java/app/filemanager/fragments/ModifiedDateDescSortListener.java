/*
 * Multi-select sort option: it stores "modified__date_desc" in the static sortType, which the sort
 * dialog receives, then calls sortFiles with the same key.
 */
package app.filemanager.fragments;

import android.view.View;

public class ModifiedDateDescSortListener implements View.OnClickListener {

    public final MultiSelectFragment fragment;

    public ModifiedDateDescSortListener(MultiSelectFragment multiSelectFragment) {
        fragment = multiSelectFragment;
    }

    public void onClick(View view) {
        FileListFragment.sortType = "modified__date_desc";
        fragment.sortFiles("modified__date_desc");
    }
}
