/*
 * On click, empties the fragment's current selectedApps list, points selectedApps at the items
 * given at construction, and shares them through shareAppsVia with the tag "moreoption" and -1.
 */
package app.ui;

import android.view.View;

import java.util.ArrayList;

public class MoreOptionClickListener implements View.OnClickListener {
    public final LeastUsedAppsFragment host;
    public final ArrayList items;

    public MoreOptionClickListener(LeastUsedAppsFragment host, ArrayList items) {
        this.host = host;
        this.items = items;
    }

    @Override public void onClick(View v) {
        host.selectedApps.clear();
        host.selectedApps = items;
        host.shareAppsVia(host.selectedApps, "moreoption", -1);
    }
}
