/*
 * Click handler that passes the "large_icon" key to the multi-select fragment's setViewType.
 */
package app.filemanager.fragments;

import android.view.View;

public class LargeIconListener implements View.OnClickListener {

    public final MultiSelectFragment fragment;

    public LargeIconListener(MultiSelectFragment multiSelectFragment) {
        fragment = multiSelectFragment;
    }

    public void onClick(View view) {
        fragment.setViewType("large_icon");
    }
}
