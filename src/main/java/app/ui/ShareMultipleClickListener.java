/*
 * Prepares RecentAppsFragment to share the given apps as package files. It turns more-options on
 * and text share off, stores the items as selectedApps, and replaces shareTargets with what
 * ShareHelper finds for SEND_MULTIPLE with the Android package archive type.
 */
package app.ui;

import android.view.View;

import app.device.util.ShareHelper;

import java.util.ArrayList;

public class ShareMultipleClickListener implements View.OnClickListener {
    public final RecentAppsFragment host;
    public final ArrayList items;

    public ShareMultipleClickListener(RecentAppsFragment host, ArrayList items) {
        this.host = host;
        this.items = items;
    }

    @Override public void onClick(View v) {
        host.moreOptionsFlag = Boolean.TRUE;
        host.textShareFlag = Boolean.FALSE;

        host.selectedApps = items;

        host.shareTargets.clear();
        host.shareTargets = ShareHelper.INSTANCE.findShareTargets(host.context, "android.intent.action.SEND_MULTIPLE", "application/vnd.android.package-archive");
    }
}
