/*
 * Click handler that records "small_list" in the shared FileListFragment.viewType, so later views
 * reuse it, then applies it to the owning list fragment.
 */
package app.filemanager.fragments;

import android.view.View;

public class SmallListOptionListener implements View.OnClickListener {

    public final ListFragment owner;


    /**
     * Constructor.
     *
     */
    public SmallListOptionListener(ListFragment owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View view) {


        FileListFragment.viewType = "small_list";
        owner.setViewType("small_list");


    }
}
