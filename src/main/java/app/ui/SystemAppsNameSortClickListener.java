/*
 * Click handler for the name-ascending row of SystemAppsFragment's sort menu. Unless name
 * ascending is already active, it clears both option layouts' highlights. After 200 ms it applies
 * the sort, stores name and asc in SystemAppsFragment's static fields, and marks this row with a
 * border and white text.
 */
package app.ui;

import android.os.Handler;
import android.view.View;

import landatro.device.manager.pro.R;

import app.ui.binding.AppRowHolder;

import app.util.time.AppUtils;

public class SystemAppsNameSortClickListener implements View.OnClickListener {

    public final SystemAppsFragment host;
    public final AppRowHolder item;

    public SystemAppsNameSortClickListener(SystemAppsFragment host, AppRowHolder item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (!SystemAppsFragment.sortOrder.equalsIgnoreCase("asc") || !SystemAppsFragment.sortKey.equalsIgnoreCase("name")) {
            SystemAppsFragment.resetHighlight(host, item.firstOptionsLayout, item.secondOptionsLayout);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The static fields are updated only after sorting, so the check above sees
                    // the new choice once this runnable has run.
                    SystemAppsFragment.applySort(host, "name", "asc", false);
                    SystemAppsFragment.sortOrder = "asc";
                    SystemAppsFragment.sortKey = "name";
                    item.nameAscRel.setBackgroundResource(R.drawable.border);
                    AppUtils.setSystemAppsTextColor(host, R.color.header_white, item.nameAscTxt);

                }
            }, 200);
        }
    }
}
