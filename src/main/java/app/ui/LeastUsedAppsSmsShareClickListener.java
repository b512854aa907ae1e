/*
 * On click, it hands the list to ShareHelper for sharing as text over SMS, using the fragment's
 * context. It then raises the stored rate-alert count by one.
 */
package app.ui;

import android.view.View;

import app.device.util.ShareHelper;

import java.util.ArrayList;

public class LeastUsedAppsSmsShareClickListener implements View.OnClickListener {


    public final LeastUsedAppsFragment owner;
    public final ArrayList files;

    public LeastUsedAppsSmsShareClickListener(LeastUsedAppsFragment j, ArrayList arrayList) {
        owner = j;
        files = arrayList;
    }

    @Override
    public void onClick(View view) {
        ShareHelper.instance.shareTextViaSms(owner.getContext(), files);

        // The count is read and then written back plus one: a stored 2 becomes 3.
        int rateAlertCount = owner.permissionHelper.getCountOfRateAlert() + 1;
        owner.permissionHelper.setRateAlertCount(rateAlertCount);
    }
}
