/*
 * Click handler that passes the "medium_list" key to the multi-select fragment's setViewType,
 * leaving the static viewType as it is.
 */
package app.filemanager.fragments;

import android.view.View;

public class MediumListListener implements View.OnClickListener {
    public final MultiSelectFragment fragment;

    public MediumListListener(MultiSelectFragment multiSelectFragment) {
        fragment = multiSelectFragment;
    }

    public void onClick(View view) {
        fragment.setViewType("medium_list");
    }
}
