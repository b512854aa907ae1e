package app.ui;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import landatro.device.manager.pro.R;

import app.ui.binding.AppRowHolder;

import app.util.time.AppUtils;

/**
 * Makes ascending cache size the active sort on UserAppsFragment. If the static sortOrder and
 * sortField don't already say that, it resets the styles of both sort rows at once. 200 ms later
 * it sorts, stores the new sort in the static fields, and highlights the cache-ascending option
 * with a border and white text.
 */
public class MyAppsSortByCacheClickListener implements View.OnClickListener {
    public final UserAppsFragment fragment;
    public final AppRowHolder itemHolder;

    public MyAppsSortByCacheClickListener(UserAppsFragment fragment,
                                     AppRowHolder holder) {
        this.fragment = fragment;
        this.itemHolder = holder;
    }

    @Override
    public void onClick(View v) {
        // The match ignores case, so "ASC" and "Cache" also count as already active, and then the
        // click does nothing.
        if (!UserAppsFragment.sortOrder.equalsIgnoreCase("asc") ||
                !UserAppsFragment.sortField.equalsIgnoreCase("cache")) {
            UserAppsFragment.resetTabStyles(
                    fragment,
                    itemHolder.firstSortRow,
                    itemHolder.secondSortRow);
            // Handler() with no arguments uses the current thread's looper, here the click's
            // thread. The static fields change only inside the runnable, so a second click within
            // 200 ms passes the check again and posts another sort.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    fragment.sortApps("cache", "asc", false);
                    // sortOrder and sortField are static, so every UserAppsFragment sees this
                    // choice and later sort clicks test against it.
                    UserAppsFragment.sortOrder = "asc";
                    UserAppsFragment.sortField = "cache";
                    itemHolder.cacheAscLayout
                            .setBackgroundResource(R.drawable.border);
                    AppUtils.setMyAppsTextColor(
                            fragment,
                            R.color.header_white,
                            itemHolder.cacheAscText);
                }
            }, 200);
        }
    }
}
