/*
 * Backs a FragmentPagerAdapter with the fragments and titles of a TabModel list, where each page
 * position indexes directly into that list.
 */
package app.ui.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.model.TabModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TabsPagerAdapter extends FragmentPagerAdapter {

    public final ArrayList<TabModel> tabs;

    public TabsPagerAdapter(final FragmentManager fm, final ArrayList<TabModel> arrTabs) {
        super(fm);

        // Fails fast with an exception naming the parameter that is null.
        Intrinsics.checkNotNullParameter(fm, "fm");Intrinsics.checkNotNullParameter(arrTabs, "arrTabs");
        // The list is kept by reference, so edits to the caller's list change what getCount and
        // getItem return.
        tabs=arrTabs;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public Fragment getItem(final int position) {
        return tabs.get(position).fragment;
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        return tabs.get(position).title;
    }
}
