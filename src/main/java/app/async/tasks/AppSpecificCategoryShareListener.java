/*
 * Click handler that sets up a plain-text share on the category screen. It flags the activity for
 * an adapter share, stores the apps, and replaces appListToSend with the targets that accept
 * ACTION_SEND for text/plain.
 */
package app.async.tasks;

import android.view.View;

import landatro.device.manager.activity.AppSpecificCategoryActivity;

import app.device.util.ShareHelper;

import java.util.ArrayList;

public class AppSpecificCategoryShareListener implements View.OnClickListener {
    public final AppSpecificCategoryActivity activity;
    public final ArrayList apps;

    public AppSpecificCategoryShareListener(AppSpecificCategoryActivity activity, ArrayList arrayList) {
        this.activity = activity;
        this.apps = arrayList;
    }

    @Override
    public void onClick(View v) {
        AppSpecificCategoryActivity categoryActivity = this.activity;
        // These are the reverse of the APK share listener's flags, so only one share mode is
        // marked at a time.
        categoryActivity.isClickedOnAdapter = true;
        categoryActivity.isShareApkClicked = false;
        categoryActivity.arrList_container = this.apps;
        categoryActivity.appListToSend.clear();
        AppSpecificCategoryActivity shareActivity = this.activity;
        shareActivity.appListToSend = ShareHelper.instance.findShareTargets(shareActivity.getActivityContext(), "android.intent.action.SEND", "text/plain");
    }
}
