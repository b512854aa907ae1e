/*
 * Lets the user arrange the dashboard's bottom-navigation tabs in a draggable list and pick a
 * default tab. The tab list is read lazily once from JSON in preferences. That same list instance
 * is used by the adapter and the default-tab dialog, and onNavigate writes it back as JSON under
 * DASHBOARD_BOTTOM_NAVIGATION_SORTING. In the dialog, choosing an entry records the tab id in
 * selectedTab, OK writes it to DEFAULT_TAB and refreshes the label, and cancelling resets
 * selectedTab to -1.
 */
package landatro.device.manager.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;

import landatro.device.manager.pro.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;

import app.ui.adapter.NavigationAdapter;
import app.analytics.AnalyticsLogger;
import app.async.tasks.BaseActivity;
import app.async.tasks.CustomizeDashboardActivityBase;
import app.ui.binding.SearchListBinding;
import app.model.TitledItem;
import app.util.AppPreferences;
import app.util.ItemTouchCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;

public final class CustomizeDashboardActivity extends CustomizeDashboardActivityBase implements NavigationAdapter.NavigationListener {
    public SearchListBinding binding;

    // Saved tab order; falls back to an empty list when nothing usable is stored.
    public final Lazy tabs$delegate = kotlin.LazyKt.lazy(() -> {
        TitledItem[] savedTabs = new Gson().fromJson(getPrefs().getDashboardBottomNavigationSorting(), TitledItem[].class);
        Collection collection;
        if (savedTabs == null) {
            collection = null;
        } else {
            collection = kotlin.collections.ArraysKt.toList(savedTabs);
        }
        return collection == null || collection.isEmpty() ? new ArrayList<>() : collection;
    });

    /**
     * -1 means no choice is pending in the default-tab dialog.
     */
    public int selectedTab = -1;

    public AnalyticsLogger analytics;

    public static final void showDefaultTabDialog(CustomizeDashboardActivity activity, View view) {
        // The dialog's entries are these five localized names in fixed order, and tabs are matched
        // to them by title text.
        final String[] tabNames = {activity.getString(R.string.lock), activity.getString(R.string.cleaner), activity.getString(R.string.utility), activity.getString(R.string.apps), activity.getString(R.string.files)};
        ArrayList<TitledItem> matching = new ArrayList<>();
        for (TitledItem tab : activity.getTabs()) {
            if (tab != null && tab.id == activity.getPrefs().getDefaultTab()) {
                matching.add(tab);
            }
        }
        TitledItem defaultTab = kotlin.collections.CollectionsKt.firstOrNull(matching);
        // If no tab has the stored default id, the first entry is checked. If a tab matches but
        // its title is not among the names, indexOf gives -1 and no entry is checked.
        int checkedItem = defaultTab != null ? kotlin.collections.ArraysKt.indexOf(tabNames, defaultTab.title) : 0;
        new MaterialAlertDialogBuilder(activity)
                .setSingleChoiceItems(tabNames, checkedItem, (dialog, which) -> onTabChosen(activity, tabNames, dialog, which))
                .setTitle(activity.getString(R.string.select_default_tab))
                .setPositiveButton(activity.getString(R.string.ok), (dialog, which) -> onTabConfirmed(activity, dialog, which))
                .setNegativeButton(activity.getString(R.string.cancel), CustomizeDashboardActivity::dismissDialog)
                .setOnCancelListener(dialog -> onDialogCancelled(activity, dialog))
                .create()
                .show();
    }

    public static final void onTabChosen(CustomizeDashboardActivity activity, String[] tabNames, DialogInterface dialog, int which) {
        ArrayList<TitledItem> matching = new ArrayList<>();
        for (TitledItem tab : activity.getTabs()) {
            // A tab is found by comparing its title with the tapped name. If no tab title matches,
            // selectedTab keeps its previous value.
            if (Objects.equals(tab == null ? null : tab.title, tabNames[which])) {
                matching.add(tab);
            }
        }
        TitledItem chosenTab = kotlin.collections.CollectionsKt.firstOrNull(matching);
        if (chosenTab != null) {
            activity.selectedTab = chosenTab.id;
        }
    }

    public static final void onTabConfirmed(CustomizeDashboardActivity activity, DialogInterface dialog, int which) {
        // Pressing OK without a pending choice leaves DEFAULT_TAB unchanged but still refreshes
        // the label.
        if (activity.selectedTab != -1) {
            AppPreferences prefs = activity.getPrefs();
            int selectedTab = activity.selectedTab;
            prefs.editor.putInt("DEFAULT_TAB", selectedTab);
            prefs.editor.apply();
        }
        activity.refreshDefaultTabLabel();
    }

    public static final void dismissDialog(DialogInterface dialogInterface, int which) {
        // Cancelling the dialog fires its cancel listener, so Cancel also resets selectedTab to
        // -1.
        dialogInterface.cancel();
    }

    public static final void onDialogCancelled(CustomizeDashboardActivity activity, DialogInterface dialogInterface) {
        activity.selectedTab = -1;
    }

    public final List<TitledItem> getTabs() {
        return (List) this.tabs$delegate.getValue();
    }

    public final void refreshDefaultTabLabel() {
        ArrayList<TitledItem> matching = new ArrayList<>();
        for (TitledItem tab : getTabs()) {
            // The label shows the title of the first tab whose id equals the stored default. If
            // none matches, the text is left as it was.
            if (tab != null && tab.id == getPrefs().getDefaultTab()) {
                matching.add(tab);
            }
        }
        TitledItem defaultTab = kotlin.collections.CollectionsKt.firstOrNull(matching);
        if (defaultTab != null) {
            getBinding().searchInput.setText(defaultTab.title);
        }
    }

    public final SearchListBinding getBinding() {
        return this.binding;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding is set before init, because the list and the label views are reached through
        // getBinding.
        this.binding = (SearchListBinding) DataBindingUtil.setContentView(this, R.layout.activity_customize_dashboard);
        init();
    }

    @Override
    public void onNavigate() {
        AppPreferences prefs = getPrefs();
        // The current tab list is serialized as JSON and saved asynchronously with apply.
        String sorting = new Gson().toJson(getTabs());
        prefs.editor.putString("DASHBOARD_BOTTOM_NAVIGATION_SORTING", sorting);
        prefs.editor.apply();
    }

    @Override
    public void trackScreen() {
    }

    @Override
    public void initViews() {
        // The adapter and the drag helper get the same list that onNavigate later serializes.
        NavigationAdapter adapter = new NavigationAdapter(getTabs(), this);
        ItemTouchCallback callback = new ItemTouchCallback(adapter);
        new ItemTouchHelper(callback).attachToRecyclerView(getBinding().resultList);
        getBinding().resultList.setAdapter(adapter);
    }

    @Override
    public void setupListeners() {
        getBinding().searchInput.setOnClickListener(view -> showDefaultTabDialog(this, view));
    }

    @Override
    public void setupToolbar() {
        BaseActivity.setupToolbarWithDefaults(this, getString(R.string.customize_dashboard), null, new BaseActivity.NavCallback() {
            @Override
            public void onNavigate() {
                CustomizeDashboardActivity.this.onBackPressed();
            }
        }, 2, null);
        // The default tab's title is put into searchInput during toolbar setup.
        refreshDefaultTabLabel();
    }

    @Override
    public void initAnalytics() {
        analytics.logScreenViewWithClass("Customize Dashboard", "");
    }
}
