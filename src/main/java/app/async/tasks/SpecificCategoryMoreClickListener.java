package app.async.tasks;

import android.view.View;

import java.util.ArrayList;

import landatro.device.manager.activity.SpecificCategoryApps;

/**
 * "More" file share of SpecificCategoryApps: shares the apps through shareApps(list, "moreoption",
 * -1), which lets the user pick any app that takes the files.
 */
public class SpecificCategoryMoreClickListener implements View.OnClickListener {
    public final SpecificCategoryApps apps;
    /** Held by reference, so whatever it holds at click time is what gets shared. */
    public final ArrayList list;

    public SpecificCategoryMoreClickListener(SpecificCategoryApps apps, ArrayList list) {
        this.apps = apps;
        this.list = list;
    }

    @Override
    public void onClick(View view) {
        apps.shareApps(list, "moreoption", -1);
    }
}
