/*
 * Switches the UserAppsFragment app list to a name-ascending sort when this item is clicked. The
 * static sortField and sortOrder, shared by every instance, let a click be skipped when that order
 * is already active.
 */
package app.ui;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import landatro.device.manager.pro.R;

import app.ui.binding.AppRowHolder;

import app.util.time.AppUtils;

public class SortClickListener implements View.OnClickListener {
    public final AppRowHolder item;
    public final UserAppsFragment fragment;

    public SortClickListener(UserAppsFragment fragment, AppRowHolder item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (!UserAppsFragment.sortOrder.equalsIgnoreCase("asc") || !UserAppsFragment.sortField.equalsIgnoreCase("name")) {
            UserAppsFragment currentFragment = fragment;
            AppRowHolder currentItem = item;
            // Tab styles reset right away, while the sort, the static state and the highlight of
            // this item's container and label follow 200 ms later on the thread that created the
            // Handler.
            UserAppsFragment.resetTabStyles(currentFragment, currentItem.tabOne, currentItem.tabTwo);
            (new Handler()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    fragment.sortApps("name", "asc", false);
                    UserAppsFragment.sortOrder = "asc";
                    UserAppsFragment.sortField = "name";
                    item.container.setBackgroundResource(R.drawable.border);
                    TextView labelView = item.label;
                    AppUtils.setMyAppsTextColor(fragment, R.color.header_white, labelView);
                }
            }, 200L);
        }

    }
}
