/*
 * Click handler that records "name_desc" as the shared sort type and then asks its multi-select
 * owner to sort with that same key.
 */
package app.filemanager.fragments;

import android.view.View;

public class NameDescClickListener implements View.OnClickListener {

    public final MultiSelectFragment owner;


    /**
     * Constructor.
     *
     */
    public NameDescClickListener(MultiSelectFragment owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View view) {


        FileListFragment.sortType = "name_desc";
        owner.sortFiles("name_desc");


    }

}
