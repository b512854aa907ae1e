/*
 * Click handler that sorts the app list by date, ascending. It first resets the two option rows'
 * backgrounds on the host fragment, then after 200 ms applies the sort, stores the key and order
 * in AppListFragment's static fields, and outlines the chosen row.
 */
package app.ui;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import landatro.device.manager.pro.R;

public class AppListDateSortClickListener implements View.OnClickListener {

    public final AppListFragment host;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final RelativeLayout highlightLayout;

    public AppListDateSortClickListener(AppListFragment host, LinearLayout firstLayout, LinearLayout secondLayout, RelativeLayout highlightLayout) {
        this.host = host;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.highlightLayout = highlightLayout;
    }

    @Override
    public void onClick(View v) {
        AppListFragment.resetOptionBackgrounds(host, firstLayout, secondLayout);

        // The Handler is bound to the looper of the thread that runs onClick, so the delayed work
        // runs there too. The sort is applied before the static fields change.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppListFragment.applySortOrder(host, "date", "asc");
                AppListFragment.sortOrder = "asc";
                AppListFragment.sortKey = "date";
                highlightLayout.setBackgroundResource(R.drawable.border);
            }

        }, 200L);
    }
}
