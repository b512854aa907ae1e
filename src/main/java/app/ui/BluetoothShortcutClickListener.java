/*
 * Forwards a click to the host's shareApps with the captured items, the channel key "bluetooth"
 * and -1 as the third argument.
 */
package app.ui;

import android.view.View;

import java.util.ArrayList;

public class BluetoothShortcutClickListener implements View.OnClickListener {
    public final RecentAppsFragment host;
    public final ArrayList items;

    public BluetoothShortcutClickListener(RecentAppsFragment host, ArrayList items) {
        this.host = host;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        host.shareApps(items, "bluetooth", -1);
    }
}
