/*
 * Click handler that stores "small_icon" as the shared view type and applies it to its owner.
 * FileListFragment.setViewType maps this value to a six-column grid.
 */
package app.filemanager.fragments;

import android.view.View;

public class SmallIconClickListener implements View.OnClickListener {

    public final ListFragment owner;


    /**
     * Constructor.
     *
     */
    public SmallIconClickListener(ListFragment owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View view) {

        FileListFragment.viewType = "small_icon";
        owner.setViewType("small_icon");

    }
}
