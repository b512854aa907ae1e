/*
 * Click handler that calls RecentAppsFragment.shareApps with its captured item list, the
 * "googledrive" target and -1 as the last argument. The list is held by reference, so any change
 * made to it before the click is what gets shared.
 */
package app.ui;

import android.view.View;

import java.util.ArrayList;

public class CloudUploadClickListener
        implements View.OnClickListener {
    public final RecentAppsFragment fragment;
    public final ArrayList items;

    public CloudUploadClickListener(
            RecentAppsFragment fragment,
            ArrayList items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        fragment.shareApps(
                items,
                "googledrive",
                -1);
    }
}
