package app.common.core.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import app.ui.adapter.FragmentTabAdapter;

/**
 * Pager of titled fragment tabs (FragmentTabAdapter: parallel fragments and titles lists).
 */
public class ViewPagerAdapter extends FragmentTabAdapter {
    public ViewPagerAdapter(@NonNull FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
