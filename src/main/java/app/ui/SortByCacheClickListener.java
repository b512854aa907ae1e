/*
 * Click handler for the cache sort option of an AppListFragment. It resets the option backgrounds
 * at once. After 200 ms it sorts by cache in ascending order, records that choice in the static
 * sortKey and sortOrder, and draws a border around the chosen row.
 */
package app.ui;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import landatro.device.manager.pro.R;

public class SortByCacheClickListener implements View.OnClickListener {
    public final AppListFragment host;
    public final RelativeLayout highlightLayout;
    public final LinearLayout sortLayout;
    public final LinearLayout orderLayout;

    public SortByCacheClickListener(AppListFragment host, LinearLayout sortLayout,
                                    LinearLayout orderLayout, RelativeLayout highlightLayout) {
        this.host = host;
        this.sortLayout = sortLayout;
        this.orderLayout = orderLayout;
        this.highlightLayout = highlightLayout;
    }

    @Override
    public void onClick(View v) {
        // The reset runs right away, so every option loses its highlight before the delayed part
        // runs.
        AppListFragment.resetOptionBackgrounds(host,sortLayout,orderLayout);
                    Handler handler = new Handler();
                    // A Handler with no Looper argument takes the clicking thread's looper, which
                    // for a click is the main thread, so the delayed view change runs there.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The sort is applied with fixed values: key "cache", order "asc".
                            AppListFragment.applySortOrder(host,"cache", "asc");
                            // These fields are static, so the choice is shared by every
                            // AppListFragment instance and outlives this one.
                            AppListFragment.sortOrder = "asc";
                            AppListFragment.sortKey = "cache";
                            // Because the border is set only after the delay, quick repeat taps
                            // each queue their own run.
                            highlightLayout.setBackgroundResource(R.drawable.border);
                        }
                    },200L);

    }
}
