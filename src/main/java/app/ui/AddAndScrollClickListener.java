/*
 * On each click, passes the host fragment's context and the captured list to the ShareHelper
 * singleton's shareTextViaFacebookMessenger, then raises the host's rate-alert count by one.
 */
package app.ui;

import android.view.View;

import java.util.ArrayList;

public class AddAndScrollClickListener implements View.OnClickListener {
    public final RecentAppsFragment host;
    public final ArrayList items;

    public AddAndScrollClickListener(RecentAppsFragment host, ArrayList items) {
        this.host = host;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        app.device.util.ShareHelper.instance.shareTextViaFacebookMessenger(host.context, items);
        int count = host.overlayPermissionChecker.getCountOfRateAlert();
        // Read, increment, write back: a stored count of 3 is saved as 4 after this click.
        count++;
        host.overlayPermissionChecker.setRateAlertCount(count);
    }
}
