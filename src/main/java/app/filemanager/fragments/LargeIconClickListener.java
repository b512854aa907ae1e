/*
 * Click handler that stores "large_icon" as the shared view type and applies it to its owner.
 * FileListFragment.setViewType maps this value to a four-column grid.
 */
package app.filemanager.fragments;

import android.view.View;

public class LargeIconClickListener implements View.OnClickListener {

    public final ListFragment owner;


    /**
     * Constructor.
     *
     */
    public LargeIconClickListener(ListFragment owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View view) {

        FileListFragment.viewType = "large_icon";
        owner.setViewType("large_icon");

    }
}
