/*
 * Click handler that applies "large_details" to its multi-select owner only, leaving the shared
 * static viewType untouched.
 */
package app.filemanager.fragments;

import android.view.View;

public class LargeDetailsClickListener implements View.OnClickListener {

    public final MultiSelectFragment owner;


    /**
     * Constructor.
     *
     */
    public LargeDetailsClickListener(MultiSelectFragment owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View view) {


        owner.setViewType("large_details");


    }
}
