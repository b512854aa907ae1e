/*
 * List-fragment sort option: it stores "type_desc" in the shared static sortType, then re-sorts
 * the list fragment by it.
 */
package app.filemanager.fragments;

import android.view.View;

public class TypeDescClickListener implements View.OnClickListener {
    public final ListFragment fragment;

    public TypeDescClickListener(ListFragment listFragment) {
        fragment = listFragment;
    }

    public void onClick(View view) {
        FileListFragment.sortType = "type_desc";
        fragment.sortFiles("type_desc");
    }
}
