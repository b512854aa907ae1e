/*
 * Click handler that stores "medium_icon" as the shared view type and applies it to its owner.
 * FileListFragment.setViewType maps this value to a five-column grid.
 */
package app.filemanager.fragments;

import android.view.View;

public class MediumIconClickListener implements View.OnClickListener {

    public final ListFragment owner;


    /**
     * Constructor.
     *
     */
    public MediumIconClickListener(ListFragment owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View view) {

        FileListFragment.viewType = "medium_icon";
        owner.setViewType("medium_icon");



    }
}
