/*
 * Prepares RecentAppsFragment for sharing the given apps as plain text. It turns text share on and
 * more-options off, stores the items as selectedApps, and replaces shareTargets with what
 * ShareHelper finds for a SEND intent of type text/plain.
 */
package app.ui;

import android.view.View;

import app.device.util.ShareHelper;

import java.util.ArrayList;

public class RecentAppsTextShareClickListener implements View.OnClickListener {
    public final RecentAppsFragment host;
    public final ArrayList items;

    public RecentAppsTextShareClickListener(RecentAppsFragment host, ArrayList items) {
        this.host = host;
        this.items = items;
    }

    @Override public void onClick(View v) {
        host.textShareFlag = Boolean.TRUE;
        host.moreOptionsFlag = Boolean.FALSE;

        host.selectedApps = items;

        host.shareTargets.clear();
        host.shareTargets = ShareHelper.INSTANCE.findShareTargets(host.context, "android.intent.action.SEND", "text/plain");
    }
}
