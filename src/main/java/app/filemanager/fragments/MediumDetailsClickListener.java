/*
 * Click handler that applies "medium_details" to its multi-select owner only, without writing the
 * shared static viewType.
 */
package app.filemanager.fragments;

import android.view.View;

public class MediumDetailsClickListener implements View.OnClickListener {

    public final MultiSelectFragment owner;


    /**
     * Constructor.
     *
     */
    public MediumDetailsClickListener(MultiSelectFragment owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View view) {


        owner.setViewType("medium_details");


    }
}
