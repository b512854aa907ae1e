/*
 * List-fragment sort option: it records "modified__date_desc" in the shared static sortType, then
 * re-sorts the list fragment with that same key.
 */
package app.filemanager.fragments;

import android.view.View;

public class ModifiedDateDescClickListener implements View.OnClickListener {

    public final ListFragment fragment;

    public ModifiedDateDescClickListener(ListFragment listFragment) {
        fragment = listFragment;
    }

    public void onClick(View view) {
        FileListFragment.sortType = "modified__date_desc";
        fragment.sortFiles("modified__date_desc");
    }
}
