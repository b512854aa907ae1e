/*
 * On click, passes the list of apps given at construction to SpecificCategoryApps.shareApps, with
 * "googledrive" and -1 as the other arguments. Only the reference to the list is stored, so
 * changes made to it before the click are seen.
 */
package app.async.tasks;

import android.view.View;

import landatro.device.manager.activity.SpecificCategoryApps;

import java.util.ArrayList;

public class SpecificCategoryDriveClickListener implements View.OnClickListener {
    public final SpecificCategoryApps apps;
    public final ArrayList selectedApps;

    public SpecificCategoryDriveClickListener(SpecificCategoryApps specificCategoryApps, ArrayList arrayList) {
        this.apps = specificCategoryApps;
        this.selectedApps = arrayList;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.apps.shareApps(this.selectedApps, "googledrive", -1);
    }
}
