/*
 * On click, hands the items to ShareHelper's text share with the owner's context, then raises the
 * stored rate-alert count by one.
 */
package app.ui;

import android.view.View;

import app.device.util.ShareHelper;

import java.util.ArrayList;

public class SendIntentClickListener implements View.OnClickListener {
    public final UserAppsFragment owner;
    public final ArrayList items;

    public SendIntentClickListener(UserAppsFragment owner, ArrayList items) {
        this.owner = owner;
        this.items = items;
    }

    @Override public void onClick(View v) {
        ShareHelper.INSTANCE.shareTextViaFacebookMessenger(owner.getContext(), items);

        // Read, then write back plus one: a stored count of 3 becomes 4.
        int count = owner.prefs.getCountOfRateAlert() + 1;
        owner.prefs.setRateAlertCount(count);
    }
}
