/*
 * Click handler for a RecentAppsFragment that shares the given list through ShareHelper's WhatsApp
 * method and then counts the click.
 */
package app.ui;

import android.view.View;

import app.device.util.ShareHelper;

import java.util.ArrayList;

public class RemoveClickListener implements View.OnClickListener {

    public final RecentAppsFragment owner;
    public final ArrayList items;

    public RemoveClickListener(RecentAppsFragment owner, ArrayList items) {

        this.owner = owner;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        ShareHelper.INSTANCE.shareTextViaWhatsApp(owner.context, items);
        // Read, add one, write back: the count grows by one on each click, so 0 becomes 1.
        int count = owner.overlayPermissionChecker.getCount() + 1;
        owner.overlayPermissionChecker.setCount(count);
    }
}
