package app.async.tasks;

import androidx.viewpager.widget.ViewPager;

import landatro.device.manager.activity.AppStatsActivity;

/**
 * Файл: AppStatsPageListener.java
 * Назначение: OnPageChangeListener AppStatsActivity. При выборе страницы
 * вызывает {@code AppStatsActivity.updateHeaderForTab(activity, page)}.
 */
public final class AppStatsPageListener implements ViewPager.OnPageChangeListener {

    public final AppStatsActivity activity;   // активность, передаваемая в updateHeaderForTab

    /** Конструктор — сохраняет ссылку на активность */
    public AppStatsPageListener(AppStatsActivity activity) {
        this.activity = activity;
    }

    /**
     * Scroll and drag callbacks are ignored, so the header changes only when a page is selected.
     */
    @Override
    public void onPageScrollStateChanged(int page) {}

    @Override
    public void onPageScrolled(int page, float scrollPositionOffset, int scrollPositionOffsetPixels) {}

    /**
     * Вызывается при выборе страницы в viewPager.
     *
     * @param page номер выбранной страницы
     */
    @Override
    public void onPageSelected(final int page) {
        // page is ViewPager's zero-based index and is passed unchanged to the static
        // updateHeaderForTab.
        AppStatsActivity.updateHeaderForTab( activity, page );
    }
}
