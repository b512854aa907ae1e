/*
 * Click handler for a RecentAppsFragment that shares the given list through ShareHelper's email
 * method and then counts the click.
 */
package app.ui;

import android.view.View;

import app.device.util.ShareHelper;

import java.util.ArrayList;

public class ApplyClickListener implements View.OnClickListener {

    public final RecentAppsFragment owner;
    public final ArrayList items;

    public ApplyClickListener(RecentAppsFragment owner, ArrayList items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        ShareHelper.INSTANCE.shareTextViaEmail(owner.context, items);
        // Read, add one, write back: a stored count of 3 becomes 4 after this click.
        int count = owner.overlayPermissionChecker.getCount() + 1;
        owner.overlayPermissionChecker.setCount(count);
     }
}
