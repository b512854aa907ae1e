/*
 * Click handler on SpecificCategoryApps that passes the items to ShareHelper's SMS text share,
 * then raises the stored rate-alert count by one.
 */
package app.async.tasks;

import android.view.View;

import landatro.device.manager.activity.SpecificCategoryApps;

import app.device.util.ShareHelper;

import java.util.ArrayList;

public class ShareAppsClickListener implements View.OnClickListener {
    public final SpecificCategoryApps activity;
    public final ArrayList items;

    public ShareAppsClickListener(SpecificCategoryApps activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(View view) {
        ShareHelper.instance.shareTextViaSms(activity.getActivityContext(), items);
        // Read then written back, so a stored count of 0 becomes 1.
        int count = activity.prefs.getCountOfRateAlert();
        activity.prefs.setRateAlertCount(count + 1);
    }
}
