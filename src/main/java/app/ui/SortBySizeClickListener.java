/*
 * Makes size ascending the active sort on SystemAppsFragment. When the static sortOrder and
 * sortKey do not already read "asc" and "size", it resets the highlight of both sort rows. It then
 * waits 200 ms before sorting, storing the choice and styling the size-ascending option with a
 * border and white text.
 */
package app.ui;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import landatro.device.manager.pro.R;

import app.ui.binding.AppRowHolder;

import app.util.time.AppUtils;

public class SortBySizeClickListener implements View.OnClickListener {
    public final SystemAppsFragment fragment;
    public final AppRowHolder itemHolder;


    public SortBySizeClickListener(SystemAppsFragment fragment, AppRowHolder holder) {
        this.fragment = fragment;
        this.itemHolder = holder;
    }

    @Override
    public void onClick(View v) {
        // The test ignores case, so "ASC" and "Size" count as active and nothing happens.
        if (!SystemAppsFragment.sortOrder.equalsIgnoreCase("asc") ||
                !SystemAppsFragment.sortKey.equalsIgnoreCase("size")) {
            SystemAppsFragment.resetHighlight(fragment, itemHolder.firstSortRow, itemHolder.secondSortRow);
            // The runnable runs on the looper of the thread that built the Handler. Because the
            // statics change only once it runs, extra clicks in the 200 ms gap each queue another
            // sort.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SystemAppsFragment.applySort(fragment, "size", "asc", false);
                    // Static, and therefore shared by all SystemAppsFragment instances and
                    // compared by every later sort click.
                    SystemAppsFragment.sortOrder = "asc";
                    SystemAppsFragment.sortKey = "size";
                    itemHolder.sizeAscLayout
                            .setBackgroundResource(R.drawable.border);
                    AppUtils.setSystemAppsTextColor(
                            fragment,
                            R.color.header_white,
                            itemHolder.sizeAscText);
                }
            }, 200);
        }
    }
}
