/*
 * Click handler that stores "medium_list" as the shared view type before applying it to the owning
 * list fragment, so the choice outlives this view.
 */
package app.filemanager.fragments;

import android.view.View;

public class MediumListClickListener implements View.OnClickListener {

    public final ListFragment owner;


    /**
     * Constructor.
     *
     */
    public MediumListClickListener(ListFragment owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View view) {


        FileListFragment.viewType = "medium_list";
        owner.setViewType("medium_list");


    }
}
