package app.util;

import android.view.MenuItem;

import landatro.device.manager.utils.SearchAnimationToolbar;

/**
 * Closes the search bar of a SearchAnimationToolbar (with its reveal animation) when its search
 * action collapses; expanding is left to the toolbar.
 */
public class SearchCollapseListener implements MenuItem.OnActionExpandListener {
    public final SearchAnimationToolbar toolbar;

    public SearchCollapseListener(SearchAnimationToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        toolbar.animateSearch(false);
        return true;
    }
}
