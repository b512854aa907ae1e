/*
 * Click handler that shares the given apps through host.shareApps, using the fixed target string
 * shown and position -1.
 */
package app.ui;

import android.view.View;

import java.util.ArrayList;

public class RecentAppsSkypeShareClickListener implements View.OnClickListener {
    public final ArrayList apps;
    public final RecentAppsFragment host;

    public RecentAppsSkypeShareClickListener(RecentAppsFragment host, ArrayList apps) {
        this.host = host;
        this.apps = apps;
    }

    @Override
    public void onClick(View view) {
        host.shareApps(apps, "skype", -1);
    }
}
