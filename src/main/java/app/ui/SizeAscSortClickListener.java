/*
 * Handles a tap on the size-ascending tab of UserAppsFragment. If the static sortOrder and
 * sortField, shared by all the sort listeners, already read asc and size, nothing happens.
 * Otherwise both sort rows are reset at once, and a Handler re-sorts, stores the new state and
 * highlights this tab 200 ms later.
 */
package app.ui;

import android.view.View;

/**
 * Switches UserAppsFragment to a size-ascending sort and highlights that tab.
 */
public class SizeAscSortClickListener implements View.OnClickListener {
    public final app.ui.UserAppsFragment fragment;
    public final app.ui.binding.AppRowHolder binding;

    public SizeAscSortClickListener(app.ui.UserAppsFragment fragment, app.ui.binding.AppRowHolder binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        // If already sorted, do nothing
        if (app.ui.UserAppsFragment.sortOrder.equalsIgnoreCase("asc") && app.ui.UserAppsFragment.sortField.equalsIgnoreCase("size")) {
            return;
        }

        app.ui.UserAppsFragment.resetTabStyles(fragment, binding.sortRowFirst, binding.sortRowSecond);

        // Delay slightly
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fragment.sortApps("size", "asc", false);
                // These run after sortApps, so taps arriving inside the 200 ms window all pass the
                // guard and each queue a sort.
                app.ui.UserAppsFragment.sortOrder = "asc";
                app.ui.UserAppsFragment.sortField = "size";
                binding.sizeAscLayout.setBackgroundResource(landatro.device.manager.pro.R.drawable.border);
                app.util.time.AppUtils.setMyAppsTextColor(fragment, landatro.device.manager.pro.R.color.header_white, binding.sizeAscText);
            }
        }, 200);
    }
}
