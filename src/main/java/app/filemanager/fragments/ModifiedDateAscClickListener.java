/*
 * List-fragment sort option: it records "modified_date_asc" in the shared static sortType, then
 * re-sorts the list fragment with that key.
 */
package app.filemanager.fragments;

import android.view.View;

public class ModifiedDateAscClickListener implements View.OnClickListener {
    public final ListFragment fragment;

    public ModifiedDateAscClickListener(ListFragment listFragment) {
        fragment = listFragment;
    }

    public void onClick(View view) {
        FileListFragment.sortType = "modified_date_asc";
        fragment.sortFiles("modified_date_asc");
    }
}
