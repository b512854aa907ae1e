/*
 * Handles a tap on the name-descending tab of UserAppsFragment. The tap is ignored when the static
 * sortOrder and sortField, shared with the other sort listeners, already read desc and name.
 * Otherwise resetTabStyles clears both sort rows at once. 200 ms later the list is re-sorted, the
 * shared state is updated, and this tab gets the border and header_white text.
 */
package app.ui;

import android.view.View;

/**
 * Switches UserAppsFragment to a name-descending sort and highlights that tab.
 */
public class NameSortClickListener implements View.OnClickListener {
    public final app.ui.UserAppsFragment fragment;
    public final app.ui.binding.AppRowHolder binding;

    public NameSortClickListener(app.ui.UserAppsFragment fragment, app.ui.binding.AppRowHolder binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        if (app.ui.UserAppsFragment.sortOrder.equalsIgnoreCase("desc") && app.ui.UserAppsFragment.sortField.equalsIgnoreCase("name")) {
            return;
        }
        app.ui.UserAppsFragment.resetTabStyles(fragment, binding.sortRowFirst, binding.sortRowSecond);

        // The no-argument Handler binds to the looper of the thread delivering the click, the UI
        // thread, so the delayed block may touch views.
        android.os.Handler handler = new android.os.Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fragment.sortApps("name", "desc", false);
                app.ui.UserAppsFragment.sortOrder = "desc";
                app.ui.UserAppsFragment.sortField = "name";
                binding.nameDescLayout.setBackgroundResource(landatro.device.manager.pro.R.drawable.border);
                app.util.time.AppUtils.setMyAppsTextColor(fragment, landatro.device.manager.pro.R.color.header_white, binding.nameDescText);
            }
        }, 200);
    }
}
