/*
 * Click handler on the app-specific category screen. It sends the held app list as SMS text
 * through ShareHelper and then raises the stored rate-alert counter by one.
 */
package app.async.tasks;

import android.view.View;

import landatro.device.manager.activity.AppSpecificCategoryActivity;

import app.device.util.ShareHelper;

import java.util.ArrayList;

public class AppSpecificCategoryAddListener implements View.OnClickListener {
    public final AppSpecificCategoryActivity activity;
    public final ArrayList apps;

    public AppSpecificCategoryAddListener(AppSpecificCategoryActivity activity, ArrayList arrayList) {
        this.activity = activity;
        this.apps = arrayList;
    }

    @Override
    public void onClick(View v) {
        ShareHelper.INSTANCE.shareTextViaSms(this.activity.activityContext, this.apps);
        // Reads the stored count and writes back count + 1, so a stored 4 becomes 5 after this
        // share.
        int i = this.activity.prefs.getCountOfRateAlert() + 1;
        this.activity.prefs.setRateAlertCount(i);
    }
}
