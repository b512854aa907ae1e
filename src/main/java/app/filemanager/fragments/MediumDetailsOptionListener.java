/*
 * Click handler that records "medium_details" in the shared FileListFragment.viewType, so later
 * views reuse it, then applies it to the owning list fragment.
 */
package app.filemanager.fragments;

import android.view.View;

public class MediumDetailsOptionListener implements View.OnClickListener {

    public final ListFragment owner;


    /**
     * Constructor.
     *
     */
    public MediumDetailsOptionListener(ListFragment owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View view) {


        FileListFragment.viewType = "medium_details";
        owner.setViewType("medium_details");


    }
}
