/*
 * On click, sends the captured items as email text through ShareHelper.instance. It then raises
 * the share count kept by the fragment's permissionHelper by one.
 */
package app.ui;

import android.view.View;

import app.device.util.ShareHelper;

import java.util.ArrayList;

public class LeastUsedAppsEmailTextShareClickListener implements View.OnClickListener {
    public final LeastUsedAppsFragment fragment;
    public final ArrayList items;

    public LeastUsedAppsEmailTextShareClickListener(LeastUsedAppsFragment fragment, ArrayList items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        ShareHelper.instance.shareTextViaEmail(
                fragment.getContext(),
                items);
        // The count is read and written back plus one, so 4 becomes 5. This runs after the share
        // call returns, whatever that call did.
        fragment.permissionHelper.setShareCount(
                fragment.permissionHelper.getShareCount() + 1);
    }
}
