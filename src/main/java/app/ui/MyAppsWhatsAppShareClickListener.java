/*
 * Shares the given list of apps through WhatsApp with the owner fragment's context, then raises
 * the stored share count by one per click.
 */
package app.ui;

import android.view.View;

import app.device.util.ShareHelper;

import java.util.ArrayList;

public class MyAppsWhatsAppShareClickListener implements View.OnClickListener {
    public final UserAppsFragment owner;
    public final ArrayList selectedApps;

    public MyAppsWhatsAppShareClickListener(UserAppsFragment owner, ArrayList selectedApps) {
        this.owner = owner;
        this.selectedApps = selectedApps;
    }

    @Override
    public void onClick(View view) {
        ShareHelper.INSTANCE.shareTextViaWhatsApp(owner.getContext(), selectedApps);
        // Read, increment and write back; for example, a stored 4 becomes 5.
        int count = owner.prefs.getShareCount() + 1;
        owner.prefs.setShareCount(count);
    }
}
