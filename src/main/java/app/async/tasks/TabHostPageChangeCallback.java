/*
 * ViewPager2 callback for the tab host. The scroll callbacks only call the base class, and each
 * page selection is posted to the UI thread.
 */
package app.async.tasks;

import androidx.viewpager2.widget.ViewPager2;

import landatro.device.manager.activity.TabHostViewActivity;

public class TabHostPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final TabHostViewActivity activity;

    public TabHostPageChangeCallback(TabHostViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Inside the posted Runnable, the tab is marked as selected first and then the delayed
        // refresh of the current fragment is requested, both for the same position.
        this.activity.runOnUiThread(() -> {
            TabHostViewActivity.onTabSelected(this.activity, position);
            TabHostViewActivity.refreshCurrentFragmentDelayed(this.activity);
        });
    }
}
