/*
 * On click puts the activity into single share mode: share selected on, more option off, the given
 * items stored as the selected apps, and the share target list rebuilt from apps accepting plain
 * text sends.
 */
package app.async.tasks;

import android.content.Context;
import android.view.View;

import landatro.device.manager.activity.SpecificCategoryApps;

import app.device.util.ShareHelper;
import app.device.util.StoragePaths;

import java.util.ArrayList;

public class SingleShareClickListener implements View.OnClickListener {
    public final SpecificCategoryApps apps;
    public final ArrayList items;

    public SingleShareClickListener(SpecificCategoryApps apps, ArrayList items) {
        this.apps = apps;
        this.items = items;
    }

    @Override
    public void onClick(View view) {
        // MultiApkShareClickListener sets these two flags the opposite way, so after either click
        // just one of them is true.
        this.apps.setShareSelected(true);
        this.apps.setMoreOptionSelected(false);
        this.apps.setSelectedApps(this.items);
        this.apps.shareTargets.clear();
        ShareHelper shareHelper = ShareHelper.instance;
        Context context = this.apps.getActivityContext();
        // Loads StoragePaths before the share targets are looked up
        // Lists only the apps that accept ACTION_SEND with text/plain.
        this.apps.shareTargets = shareHelper.findShareTargets(context, android.content.Intent.ACTION_SEND, "text/plain");
    }
}
