/*
 * Click handler that applies "small_list" to its multi-select owner only, without writing the
 * shared static viewType.
 */
package app.filemanager.fragments;

import android.view.View;

public class SmallListClickListener implements View.OnClickListener {

    public final MultiSelectFragment owner;


    /**
     * Constructor.
     *
     */
    public SmallListClickListener(MultiSelectFragment owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View view) {


        owner.setViewType("small_list");


    }
}
