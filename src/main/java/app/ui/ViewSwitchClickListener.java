/*
 * On a click, resets the host AppListFragment's list and grid option backgrounds at once. After
 * 200 ms it applies a cache-descending sort through the static applySortOrder, records it in the
 * static sortOrder and sortKey, and puts the border on the header layout. There is no check for an
 * existing sort, so every tap sorts again.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class ViewSwitchClickListener implements View.OnClickListener {
    public final app.ui.AppListFragment host;
    public final LinearLayout listLayout;
    public final LinearLayout gridLayout;
    public final RelativeLayout headerLayout;

    public ViewSwitchClickListener(app.ui.AppListFragment host, LinearLayout listLayout, LinearLayout gridLayout, RelativeLayout headerLayout) {
        this.host = host;
        this.listLayout = listLayout;
        this.gridLayout = gridLayout;
        this.headerLayout = headerLayout;
    }

    @Override
    public void onClick(View v) {
        app.ui.AppListFragment.resetOptionBackgrounds(host, listLayout, gridLayout);

        android.os.Handler handler = new android.os.Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                app.ui.AppListFragment.applySortOrder(host, "cache", "desc");
                // The static fields are written after applySortOrder, within the same delayed
                // block.
                app.ui.AppListFragment.sortOrder = "desc";
                app.ui.AppListFragment.sortKey = "cache";
                headerLayout.setBackgroundResource(landatro.device.manager.pro.R.drawable.border);
            }
        }, 200);
    }
}
