/*
 * Outer fragment for the apps section: it inflates its own layout, adds the apps tab menu, and in
 * initViews places a new AppsOptionsFragment into R.id.nav_host_apps through the child fragment
 * manager, so the inner fragment's lifecycle is bounded by this one. The other hooks add nothing
 * beyond the base class.
 */
package landatro.device.manager.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import core.device.manager.ui.BaseFragment;
import app.device.util.DeviceUtils;
import core.device.manager.databinding.FragmentAppsBinding;

public final class FilesFragment extends BaseFragment {

    public FragmentAppsBinding binding;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without this, onCreateOptionsMenu below would never be called and the apps tab menu
        // would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        FragmentAppsBinding fragmentAppsBinding = FragmentAppsBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(fragmentAppsBinding, "FragmentAppsBinding.infl…flater, container, false)");
        this.binding = fragmentAppsBinding;
        return fragmentAppsBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // The id is read but no item is handled; every selection goes to the base class.
        menuItem.getItemId();
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "inflater");
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(landatro.device.manager.pro.R.menu.menu_apps_tab, menu);
    }


    @Override
    public void setupListeners() {
    }

    /**
     * Builds a new AppsOptionsFragment on each call; this class keeps no reference to it.
     */
    @Override
    public void initViews() {
        // Shows the apps list inside the child navigation host
        DeviceUtils.INSTANCE.replaceFragment(getChildFragmentManager(), new AppsOptionsFragment(), landatro.device.manager.pro.R.id.nav_host_apps);
    }

    @Override
    public void setupObservers() {

    }

    @Override
    public void onLoad() {
    }

    /**
     * No view cleanup beyond the base class; binding keeps the last inflated views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
