/*
 * Makes name descending the active sort on SystemAppsFragment. If the static sortOrder and sortKey
 * do not already hold that, it clears the highlight on both sort rows now. After 200 ms it applies
 * the sort, saves the choice in the static fields, and marks the name-descending option with a
 * border and white text.
 */
package app.ui;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import landatro.device.manager.pro.R;

import app.ui.binding.AppRowHolder;

import app.util.time.AppUtils;

public class SortByNameClickListener implements View.OnClickListener {
    public final SystemAppsFragment fragment;
    public final AppRowHolder itemHolder;

    public SortByNameClickListener(SystemAppsFragment fragment, AppRowHolder holder) {
        this.fragment = fragment;
        this.itemHolder = holder;
    }

    @Override
    public void onClick(View v) {
        // Compared ignoring case, so "Desc" with "NAME" already counts as active and the click is
        // ignored.
        if (!SystemAppsFragment.sortOrder.equalsIgnoreCase("desc") ||
                !SystemAppsFragment.sortKey.equalsIgnoreCase("name")) {
            SystemAppsFragment.resetHighlight(fragment, itemHolder.firstSortRow, itemHolder.secondSortRow);
            // The delayed runnable runs on the calling thread's looper. sortOrder and sortKey
            // update only inside it, so clicks repeated within 200 ms pass this check and post
            // more sorts.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SystemAppsFragment.applySort(fragment, "name", "desc", false);
                    // These statics belong to SystemAppsFragment as a class, so the choice is
                    // shared by every instance and read by the next sort click.
                    SystemAppsFragment.sortOrder = "desc";
                    SystemAppsFragment.sortKey = "name";
                    itemHolder.nameDescLayout.setBackgroundResource(R.drawable.border);
                    AppUtils.setSystemAppsTextColor(
                            fragment,
                            R.color.header_white,
                            itemHolder.nameDescText);
                }
            }, 200);
        }
    }
}
