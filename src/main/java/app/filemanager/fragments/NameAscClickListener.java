/*
 * Click handler that records "name_asc" as the shared sort type and then asks its multi-select
 * owner to sort with that same key.
 */
package app.filemanager.fragments;

import android.view.View;

public class NameAscClickListener implements View.OnClickListener {

    public final MultiSelectFragment owner;


    /**
     * Constructor.
     *
     */
    public NameAscClickListener(MultiSelectFragment owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View view) {


        FileListFragment.sortType = "name_asc";
        owner.sortFiles("name_asc");


    }

}
