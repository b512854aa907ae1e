/*
 * Page listener for the device details ViewPager. Only page selection does anything: it updates
 * the activity's title for the newly selected index.
 */
package app.async.tasks;

import androidx.viewpager.widget.ViewPager;

import landatro.device.manager.activity.DeviceDetailsActivity;

public class DeviceDetailsPageListener implements ViewPager.OnPageChangeListener {
    public final DeviceDetailsActivity activity;

    public DeviceDetailsPageListener(DeviceDetailsActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int state) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageSelected(int position) {
        // The new position is passed on unchanged. For example, swiping to the third page passes
        // 2.
        DeviceDetailsActivity.setTitleForPage(this.activity, position);
    }
}
