/*
 * Restores AppListFragment to name ascending sort. On every click it clears the backgrounds of
 * both option rows at once. After 200 ms it applies the name-ascending sort, stores it in the
 * static fields, and borders the reset option.
 */
package app.ui;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import landatro.device.manager.pro.R;

public class SortResetClickListener implements View.OnClickListener {
    public final AppListFragment fragment;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final RelativeLayout resetLayout;

    public SortResetClickListener(AppListFragment fragment,
                                  LinearLayout firstLayout,
                                  LinearLayout secondLayout,
                                  RelativeLayout resetLayout) {
        this.fragment = fragment;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.resetLayout = resetLayout;
    }

    @Override
    public void onClick(View v) {
        // No already-active check here, unlike the sort listeners, so each click resets the styles
        // and sorts again.
        AppListFragment.resetOptionBackgrounds(fragment, firstLayout, secondLayout);
        // Posted to the current thread's looper, so the background reset shows first and the sort
        // follows 200 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppListFragment.applySortOrder(
                        fragment,
                        "name",
                        "asc");
                // Static fields shared across AppListFragment instances; they are set after
                // applySortOrder, inside the delayed step.
                AppListFragment.sortOrder = "asc";
                AppListFragment.sortKey = "name";
                resetLayout.setBackgroundResource(R.drawable.border);
            }
        }, 200);
    }
}
