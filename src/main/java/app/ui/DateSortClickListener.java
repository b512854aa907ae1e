/*
 * Click handler for the date-ascending row of UserAppsFragment's sort menu. Unless date ascending
 * is already active, it clears both option layouts' highlights. After 200 ms it sorts, stores date
 * and asc in UserAppsFragment's static fields, and marks this row with a border and white text.
 */
package app.ui;

import android.os.Handler;
import android.view.View;

import landatro.device.manager.pro.R;

import app.ui.binding.AppRowHolder;

import app.util.time.AppUtils;

public class DateSortClickListener implements View.OnClickListener {

    public final UserAppsFragment host;
    public final AppRowHolder item;

    public DateSortClickListener(UserAppsFragment host, AppRowHolder item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Clicking the option that is already active does nothing, so the list is not sorted
        // again.
        if (!UserAppsFragment.sortOrder.equalsIgnoreCase("asc") || !UserAppsFragment.sortField.equalsIgnoreCase("date")) {
            UserAppsFragment.resetTabStyles(host, item.firstOptionsLayout, item.secondOptionsLayout);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    host.sortApps("date", "asc", false);
                    UserAppsFragment.sortOrder = "asc";
                    UserAppsFragment.sortField = "date";
                    item.dateAscRel.setBackgroundResource(R.drawable.border);
                    AppUtils.setMyAppsTextColor(host, R.color.header_white, item.dateAscTxt);
                }
            }, 200);
        }
    }
}
