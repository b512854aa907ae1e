/*
 * List-fragment sort option: it stores "type_asc" in the shared static sortType, then re-sorts the
 * list fragment by it.
 */
package app.filemanager.fragments;

import android.view.View;

public class TypeAscClickListener implements View.OnClickListener {

    public final ListFragment fragment;

    public TypeAscClickListener(ListFragment listFragment) {
        fragment = listFragment;
    }

    public void onClick(View view) {
        FileListFragment.sortType = "type_asc";
        fragment.sortFiles("type_asc");
    }
}
