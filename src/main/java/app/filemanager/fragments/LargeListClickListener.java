/*
 * Click handler that stores "large_list" as the shared view type before applying it to the owning
 * list fragment, so the choice outlives this view.
 */
package app.filemanager.fragments;

import android.view.View;

public class LargeListClickListener implements View.OnClickListener {

    public final ListFragment owner;


    /**
     * Constructor.
     *
     */
    public LargeListClickListener(ListFragment owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View view) {

        FileListFragment.viewType = "large_list";
        owner.setViewType("large_list");

    }
}
