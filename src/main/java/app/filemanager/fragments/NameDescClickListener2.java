package app.filemanager.fragments;

import android.view.View;

public class NameDescClickListener2 implements View.OnClickListener {

    public final ListFragment fragment;

    public NameDescClickListener2(ListFragment listFragment) {
        fragment = listFragment;
    }

    public void onClick(View view) {
        // Keep this key identical in both calls so sortType and sortFiles agree.
        FileListFragment.sortType = "name_desc";
        fragment.sortFiles("name_desc");
    }
}
