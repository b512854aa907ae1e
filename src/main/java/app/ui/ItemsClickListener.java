/*
 * On click, sends the stored items as an SMS text through ShareHelper using the owner fragment's
 * context. It then raises the owner's overlayPermissionChecker count by one.
 */
package app.ui;

import android.view.View;

import app.device.util.ShareHelper;

import java.util.ArrayList;

/**
 * Click on the items afterward triggering some action
 */
public class ItemsClickListener implements
        View.OnClickListener {

    public final RecentAppsFragment owner;
    public final ArrayList items;

    public ItemsClickListener(RecentAppsFragment filterFragmentFragment, ArrayList items) {
        owner = filterFragmentFragment;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        ShareHelper.INSTANCE.shareTextViaSms(owner.context, items);
        owner.overlayPermissionChecker.setCount(owner.overlayPermissionChecker.getCount()+1);
    }


}
