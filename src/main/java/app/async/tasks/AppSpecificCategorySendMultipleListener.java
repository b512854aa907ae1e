/*
 * Click handler that sets up an APK share on the category screen. It flags the activity for an APK
 * share, not an adapter-row share, stores the apps to send, and asks ShareHelper for the targets
 * that accept SEND_MULTIPLE with the APK MIME type.
 */
package app.async.tasks;

import android.view.View;

import landatro.device.manager.activity.AppSpecificCategoryActivity;

import app.device.util.ShareHelper;

import java.util.ArrayList;

public class AppSpecificCategorySendMultipleListener implements View.OnClickListener {
    public final AppSpecificCategoryActivity activity;
    public final ArrayList apps;

    public AppSpecificCategorySendMultipleListener(AppSpecificCategoryActivity activity, ArrayList arrayList) {
        this.activity = activity;
        this.apps = arrayList;
    }

    @Override
    public void onClick(View v) {
        AppSpecificCategoryActivity categoryActivity = this.activity;
        // These two flags are set opposite to the plain-text share listener, so the activity can
        // tell which kind of share the stored list belongs to.
        categoryActivity.isShareApkClicked = true;
        categoryActivity.isClickedOnAdapter = false;
        categoryActivity.arrList_container = this.apps;
        // Only the old list object is emptied. The next statement puts a newly returned list in
        // its place.
        categoryActivity.appListToSend.clear();
        AppSpecificCategoryActivity shareActivity = this.activity;
        shareActivity.appListToSend = ShareHelper.instance.findShareTargets(shareActivity.getActivityContext(), "android.intent.action.SEND_MULTIPLE", "application/vnd.android.package-archive");
    }
}
