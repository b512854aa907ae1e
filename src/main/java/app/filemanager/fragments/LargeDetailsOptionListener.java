/*
 * Click handler that records "large_details" in the shared FileListFragment.viewType, so later
 * views reuse it, then applies it to the owning list fragment.
 */
package app.filemanager.fragments;

import android.view.View;

public class LargeDetailsOptionListener implements View.OnClickListener {

    public final ListFragment owner;


    /**
     * Constructor.
     *
     */
    public LargeDetailsOptionListener(ListFragment owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View view) {


        FileListFragment.viewType = "large_details";
        owner.setViewType("large_details");


    }
}
