package app.ui;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import landatro.device.manager.pro.R;

import app.ui.binding.AppRowHolder;

import app.util.time.AppUtils;

/**
 * Makes date descending the active sort on UserAppsFragment. Unless the static sortOrder and
 * sortField already hold "desc" and "date", it resets the styles of both sort rows right away. It
 * then posts a 200 ms delayed step that sorts, records the choice in the static fields, and gives
 * the date-descending option a border and white text.
 */
public class MyAppsSortByDateClickListener implements View.OnClickListener {
    public final UserAppsFragment fragment;
    public final AppRowHolder itemHolder;

    public MyAppsSortByDateClickListener(UserAppsFragment fragment,
                                    AppRowHolder holder) {
        this.fragment = fragment;
        this.itemHolder = holder;
    }

    @Override
    public void onClick(View v) {
        // Both values are compared ignoring case, so "DESC" with "Date" counts as already active
        // and the click does nothing.
        if (!UserAppsFragment.sortOrder.equalsIgnoreCase("desc") ||
                !UserAppsFragment.sortField.equalsIgnoreCase("date")) {
            UserAppsFragment.resetTabStyles(
                    fragment,
                    itemHolder.firstSortRow,
                    itemHolder.secondSortRow);
            // The runnable goes to the calling thread's looper. The static fields stay unchanged
            // until it runs, so repeated clicks inside the 200 ms window each post their own sort.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    fragment.sortApps("date", "desc", false);
                    // These statics are shared by all UserAppsFragment instances and are the state
                    // that the next sort click compares against.
                    UserAppsFragment.sortOrder = "desc";
                    UserAppsFragment.sortField = "date";
                    itemHolder.dateDescLayout
                            .setBackgroundResource(R.drawable.border);
                    AppUtils.setMyAppsTextColor(
                            fragment,
                            R.color.header_white,
                            itemHolder.dateDescText);
                }
            }, 200);
        }
    }
}
