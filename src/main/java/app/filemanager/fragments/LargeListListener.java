/*
 * Click handler that passes the "large_list" key to the multi-select fragment's setViewType,
 * without writing the static viewType itself.
 */
package app.filemanager.fragments;

import android.view.View;

public class LargeListListener implements View.OnClickListener {
    public final MultiSelectFragment fragment;

    public LargeListListener(MultiSelectFragment multiSelectFragment) {
        fragment = multiSelectFragment;
    }

    public void onClick(View view) {
        fragment.setViewType("large_list");
    }
}
