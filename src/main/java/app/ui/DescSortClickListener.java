/*
 * Click handler that switches the system apps list to the "cache" key in descending order. If that
 * order is already active, it does nothing. Otherwise it resets the highlight at once and, 200 ms
 * later on a Handler for the calling thread's looper, applies the sort, records it in
 * SystemAppsFragment's static fields and highlights the descending control.
 */
package app.ui;

import android.os.Handler;
import android.view.View;

import landatro.device.manager.pro.R;

import app.ui.binding.AppRowHolder;

import app.util.time.AppUtils;

public class DescSortClickListener implements View.OnClickListener {

    public final SystemAppsFragment owner;
    public final AppRowHolder item;

    public DescSortClickListener(SystemAppsFragment owner, AppRowHolder item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (!SystemAppsFragment.sortOrder.equalsIgnoreCase("desc") ||
                !SystemAppsFragment.sortKey.equalsIgnoreCase("cache")) {
            SystemAppsFragment.resetHighlight(owner, item.sortLayoutOne, item.sortLayoutTwo);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SystemAppsFragment.applySort(owner, "cache", "desc", false);
                    // The statics change only when the delayed task runs, so a second click within
                    // 200 ms still passes the check and posts the sort again.
                    SystemAppsFragment.sortOrder = "desc";
                    SystemAppsFragment.sortKey = "cache";
                    item.descView
                            .setBackgroundResource(landatro.device.manager.pro.R.drawable.border);
                    AppUtils.setSystemAppsTextColor(owner, R.color.header_white, item.descText);
                }
            }, 200);
        }
    }
}
