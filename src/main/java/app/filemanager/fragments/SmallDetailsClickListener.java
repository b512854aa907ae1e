/*
 * Click handler that applies "small_details" to its multi-select owner only, leaving the shared
 * static viewType untouched.
 */
package app.filemanager.fragments;

import android.view.View;

public class SmallDetailsClickListener implements View.OnClickListener {

    public final MultiSelectFragment owner;


    /**
     * Constructor.
     *
     */
    public SmallDetailsClickListener(MultiSelectFragment owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View view) {


        owner.setViewType("small_details");


    }
}
