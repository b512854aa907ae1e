/*
 * Shows the device's disabled apps in a RecyclerView inside TabHostViewActivity, with prefix
 * search, four sort orders and a storage summary in the footer. loadApps fills allApps once from
 * AppController, sortApps and sortList reorder it in place, and showApps builds a fresh
 * InstalledAppsAdapter for whichever list is current. filterApps chooses between allApps and
 * filteredApps based on the activity-owned search box. Sort key and order live in static fields,
 * so every instance shares them. onCountChanged opens an app's system settings page and sets
 * reloadNeeded, which makes onResume re-read each app's enabled state and rebuild the list.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.activity.TabHostViewActivity;
import landatro.device.manager.application.AppController;
import landatro.device.manager.pro.R;
import landatro.device.manager.service.HUD;
import landatro.device.manager.service.HUDAppStat;

import app.files.listeners.OnBooleanIntegerListener;
import app.files.listeners.OnIntCountListener;
import app.files.listeners.OnStringIntegerListener;
import app.ui.adapter.InstalledAppsAdapter;
import app.files.model.AppInfo;
import app.device.util.DeviceUtils;
import app.ui.dialog2.AppDialogs;
import app.database.AppStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class AppListFragment extends AppListFragmentBase implements View.OnClickListener, OnBooleanIntegerListener, OnIntCountListener, OnStringIntegerListener {
    /**
     * The hosting activity, captured in onCreateView and used for resources, adapters and starting
     * services.
     */
    public Context appContext;

    public RelativeLayout anchorLayout, footerLayout;
    public TextView nameHeaderTxt, sizeHeaderTxt, dateHeaderTxt, sortHeaderTxt, sortNameTxt, sortSizeTxt, sortDateTxt, sortStateTxt, appCountTxt, uninstallCountTxt, totalMemoryTxt, filledMemoryTxt;
    public ImageButton selectAllButton;
    public EditText searchBox;
    public View rootView;
    /**
     * Sort key shared by every instance. "name", "size" and "date" pick those comparators in
     * sortList, and any other value sorts by cache size. Starts as name ascending.
     */
    public static  String sortKey = "name";
    /**
     * Shared direction passed to sortList together with sortKey. loadApps applies both when it
     * first fills the list.
     */
    public static String sortOrder = "asc";
    public PopupWindow popupWindow;
    /** Rows of the sort menu, set by TabHostViewActivity when it shows the menu. */
    public TextView sortAzText, sortZaText, sortSmallLargeText, sortLargeSmallText, sortRecentText, sortOlderText, sortHighCacheText, sortLowCacheText;
    /**
     * Matches for the current non-empty query. filterApps rebuilds it on each call, and
     * onCountChanged indexes into it while the search box has text.
     */
    public ArrayList<AppInfo> filteredApps = new ArrayList<>();
    /**
     * Static flag set when an app's settings page is opened. onResume clears it and rebuilds the
     * list, so enable or disable changes made in settings show up.
     */
    public static boolean reloadNeeded;

    public RecyclerView appRecyclerView;
    public InstalledAppsAdapter adapter;
    public GridLayoutManager gridLayoutManager;
    public LinearLayoutManager listLayoutManager;
    /**
     * Disabled apps from AppController, in the current sort order. loadApps only fills it while it
     * is empty, so clearing it is how a rebuild is forced.
     */
    public ArrayList<AppInfo> allApps = new ArrayList<>();
    public Integer selectedCount = 0;
    /**
     * Kept so that onDestroyView can unregister it from the activity's search box.
     */
    private AppListSearchTextWatcher searchWatcher;

    /**
     * The search box belongs to the activity and outlives this view. Without removing the watcher
     * here, each onCreateView would add another one, and queries would keep reaching a destroyed
     * view.
     */
    @Override
    public void onDestroyView() {
        if (searchBox != null && searchWatcher != null) {
            searchBox.removeTextChangedListener(searchWatcher);
        }
        searchWatcher = null;
        super.onDestroyView();
    }


    /**
     * Inflates the layout, loads the apps, fills the footer and hooks into the activity's search
     * box. The search button and the anchor are looked up in the activity layout, not in rootView.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.my_apps_fragment, container, false);
        appContext = getActivity();
        new AppStore(getActivity());
        gridLayoutManager = new GridLayoutManager(appContext, 2);
        ImageButton searchButton = getActivity().findViewById(R.id.searchImg);
        anchorLayout = getActivity().findViewById(R.id.viewAnchor);
        footerLayout = rootView.findViewById(R.id.footerRel);
        footerLayout.setVisibility(View.GONE);
        appRecyclerView = rootView.findViewById(R.id.savedAppRv);
        appCountTxt = rootView.findViewById(R.id.appCountTxt);
        listLayoutManager = new LinearLayoutManager(appContext);
        appRecyclerView.setLayoutManager(listLayoutManager);

        selectAllButton = rootView.findViewById(R.id.selectAllChkBox);

        selectAllButton.setOnClickListener(this);
        uninstallCountTxt = rootView.findViewById(R.id.uninstallCountTxt);
        uninstallCountTxt.setOnClickListener(this);
        totalMemoryTxt = rootView.findViewById(R.id.totalAvailableMemoryTxt);
        totalMemoryTxt.setText(DeviceUtils.INSTANCE.formatDataPartitionSize());

        filledMemoryTxt = (TextView) rootView.findViewById(R.id.filledMemoryTxt);

        // Must run before the memory and count texts below, because both are computed from
        // allApps.
        loadApps();

        // Sum of the listed apps' memory followed by a slash; totalMemoryTxt holds the partition
        // size that completes the pair.
        filledMemoryTxt.setText(DeviceUtils.INSTANCE.formatFileSizeOneDecimal(DeviceUtils.INSTANCE.getTotalAppMemory(allApps)) + " / ");

        // The initial text reads "<apps label>: 0 / N", where N is the number of listed apps; for
        // example, 7 disabled apps give ": 0 / 7".
        appCountTxt.setText(appContext.getResources().getString(R.string.apps) + ": 0" + " / " + allApps.size());

        searchBox = (EditText) getActivity().findViewById(R.id.searchTxt);
        searchWatcher = new AppListSearchTextWatcher(this);
        searchBox.addTextChangedListener(searchWatcher);
        // Applies any text already in the search box, so a recreated view keeps showing the
        // filtered list.
        filterApps(searchBox);

        return rootView;
    }

    // Clears the highlight of every option row in both layouts.
    public static void resetOptionBackgrounds(AppListFragment fragment, LinearLayout firstLayout, LinearLayout secondLayout) {
        // Each child is cast to RelativeLayout, so both layouts must hold only RelativeLayout
        // rows; background resource 0 removes the highlight.
        for (int i = 0; i < firstLayout.getChildCount(); i++) {
            ((RelativeLayout) firstLayout.getChildAt(i)).setBackgroundResource(0);
        }
        for (int i = 0; i < secondLayout.getChildCount(); i++) {
            ((RelativeLayout) secondLayout.getChildAt(i)).setBackgroundResource(0);
        }
    }

    /**
     * Static wrapper that forwards to sortApps, which sorts allApps and redraws it.
     */
    public static void applySortOrder(AppListFragment fragment, String key, String order) {
        fragment.sortApps(key, order);
    }

    /**
     * An empty box shows all apps. Otherwise filteredApps is rebuilt with the apps whose name
     * starts with the trimmed query, ignoring case: " ca" keeps "Camera" and "calculator" but not
     * "Pocket Calc". Matches keep allApps' sort order. Nothing is shown unless the host is
     * TabHostViewActivity, whose isSearchGrid picks the layout.
     */
    public void filterApps(EditText searchBox) {
        if (searchBox.length() == 0) {
            if (getActivity() instanceof TabHostViewActivity)
                showApps(allApps, ((TabHostViewActivity) getActivity()).isSearchGrid);
        } else {
            filteredApps.clear();
            for (AppInfo apps : allApps) {
                try {
                    if (apps.appName.toLowerCase().startsWith(searchBox.getText().toString().toLowerCase().trim())) {
                        filteredApps.add(apps);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (getActivity() instanceof TabHostViewActivity)
                showApps(filteredApps, ((TabHostViewActivity) getActivity()).isSearchGrid);
        }
    }

    /**
     * Adds each AppController app whose isEnable is false to allApps, asks DeviceUtils for each
     * one's storage stats, then applies the shared sort. It does nothing while allApps already has
     * entries, so repeated calls are cheap and a rebuild needs the list cleared first.
     */
    public void loadApps() {

        PackageManager manager = getActivity().getPackageManager();
        if(allApps.isEmpty()) {
            for (AppInfo appInfo : AppController.getInstance().getApps()) {
                if(!appInfo.isEnable) {
                    selectedCount++;
                    allApps.add(appInfo);
                    DeviceUtils.INSTANCE.fetchAppStorageStats(appContext, appInfo, manager, appInfo.packageName);
                }
            }
            sortApps(sortKey, sortOrder);
        }

    }

    /**
     * Sorts allApps in place by key and order, then redraws the full list using the activity's
     * layout choice. It does nothing outside TabHostViewActivity, and an active search filter is
     * not reapplied here.
     */
    public final void sortApps(String key, String order) {
        if (getActivity() instanceof TabHostViewActivity) {
            if (key.equalsIgnoreCase("name")) {
                sortList(allApps, order, key);
                showApps(allApps, ((TabHostViewActivity) getActivity()).isSearchGrid);

            } else if (key.equalsIgnoreCase("size")) {
                sortList(allApps, order, key);
                showApps(allApps, ((TabHostViewActivity) getActivity()).isSearchGrid);

            } else if (key.equalsIgnoreCase("date")) {
                sortList(allApps, order, key);
                showApps(allApps, ((TabHostViewActivity) getActivity()).isSearchGrid);

            } else {
                sortList(allApps, order, key);
                showApps(allApps, ((TabHostViewActivity) getActivity()).isSearchGrid);
            }
        }

    }

    /**
     * Sorts in place with Collections.sort, which is stable, so equal entries keep their previous
     * order. Name order uses String.compareTo, which is case-sensitive, so "Zoom" sorts before
     * "alarm". For name, size and cache, "asc" puts the smallest first and any other value
     * reverses it.
     */
    public final void sortList(ArrayList<AppInfo> list, String order, String key) {
        if (key.equalsIgnoreCase("name")) {
            if (order.equalsIgnoreCase("asc")) {
                Collections.sort(list, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        AppInfo first = (AppInfo) o1;
                        AppInfo second = (AppInfo) o2;
                        String firstName = first.appName;
                        String secondName = second.appName;
                        return firstName.compareTo(secondName);
                    }
                });
            } else {
                Collections.sort(list, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        AppInfo first = (AppInfo) o1;
                        AppInfo second = (AppInfo) o2;
                        String firstName = first.appName;
                        String secondName =second.appName;
                        return secondName.compareTo(firstName);
                    }
                });

            }
        } else if (key.equalsIgnoreCase("size")) {
            if (order.equalsIgnoreCase("asc")) {
                Collections.sort(list, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        AppInfo first = (AppInfo) o1;
                        AppInfo second = (AppInfo) o2;
                        // Compares the combined internal and external size: an app with 40 + 10
                        // (50) sorts after one with 45 + 0 (45) in ascending order.
                        double firstSize = first.size + first.externalTotalSize;
                        double secondSize = second.size + second.externalTotalSize;
                        return Double.compare(firstSize, secondSize);
                    }
                });
            } else {
                Collections.sort(list, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        AppInfo first = (AppInfo) o1;
                        AppInfo second = (AppInfo) o2;
                        double firstSize = first.size + first.externalTotalSize;
                        double secondSize = second.size + second.externalTotalSize;
                        return Double.compare(secondSize, firstSize);
                    }
                });
            }
        } else {
            // Date order tests for "desc" rather than "asc", so any order value other than "desc"
            // takes the second comparator.
            if (key.equalsIgnoreCase("date")) {
                if (order.equalsIgnoreCase("desc")) {
                    Collections.sort(list, new Comparator() {
                        @Override
                        public int compare(Object o1, Object o2) {
                            AppInfo first = (AppInfo) o1;
                            AppInfo second = (AppInfo) o2;
                            double firstDate = first.installDate;
                            double secondDate = second.installDate;
                            return Double.compare(firstDate, secondDate);
                        }
                    });
                } else {
                    Collections.sort(list, new Comparator() {
                        @Override
                        public int compare(Object o1, Object o2) {
                            AppInfo first = (AppInfo) o1;
                            AppInfo second = (AppInfo) o2;
                            double firstDate = first.installDate;
                            double secondDate = second.installDate;
                            return Double.compare(secondDate, firstDate);
                        }
                    });
                }
            } else {
                // Fallback for every key other than name, size and date: compares internal plus
                // external cache size.
                if (order.equalsIgnoreCase("asc")) {
                    Collections.sort(list, new Comparator() {
                        @Override
                        public int compare(Object o1, Object o2) {
                            AppInfo first = (AppInfo) o1;
                            AppInfo second = (AppInfo) o2;
                            double firstCache = first.cacheSize + first.externalCacheSize;
                            double secondCache = second.cacheSize + second.externalCacheSize;
                            return Double.compare(firstCache, secondCache);
                        }
                    });
                } else {
                    Collections.sort(list, new Comparator() {
                        @Override
                        public int compare(Object o1, Object o2) {
                            AppInfo first = (AppInfo) o1;
                            AppInfo second = (AppInfo) o2;
                            double firstCache = first.cacheSize + first.externalCacheSize;
                            double secondCache = second.cacheSize + second.externalCacheSize;

                            return Double.compare(secondCache, firstCache);
                        }
                    });

                }
            }
        }
    }

    /**
     * Builds a new adapter over list on every call. count becomes 10 once the list has at least 10
     * entries and stays -1 otherwise (9 apps give -1, 12 give 10); the adapter decides what it
     * means. isGrid picks which layout manager and mode string are used. The adapter is attached
     * through a zero-delay post, so it reaches the RecyclerView on a later pass of the main loop.
     */
    public final void showApps(ArrayList<AppInfo> list, boolean isGrid) {
        Integer count = -1;
        if (list.size() >= 10) {
            count = 10;
        }
        if (isGrid) {
            appRecyclerView.setLayoutManager(listLayoutManager);
            adapter = new InstalledAppsAdapter(appContext, list, appContext.getResources().getString(R.string.disable_app), "list", count, this, this);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    appRecyclerView.setAdapter(adapter);
                }
            }, 0);

        } else {
            appRecyclerView.setLayoutManager(gridLayoutManager);
            adapter = new InstalledAppsAdapter(appContext, list, appContext.getResources().getString(R.string.disable_app), "grid", count, this, this);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    appRecyclerView.setAdapter(adapter);

                }
            }, 0);

        }
        // These lines run before the posted runnable, so the adapter already holds the list and
        // mode when it is attached.
        adapter.items = list;
        adapter.viewMode = isGrid ? "list" : "grid";
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

    }

    @Override
    public void onToggleChanged(boolean isActive, Integer position) {

    }

    /**
     * count is used as a row position. It indexes allApps when the search box is empty and
     * filteredApps otherwise, matching what was last shown. The method opens that app's system
     * details page and sets reloadNeeded so onResume refreshes enabled states on return. It then
     * starts a helper HUD service and stops it after 5000 ms.
     */
    @Override
    public void onCountChanged(int count) {
        reloadNeeded = true;
        Integer position = count;
        String pname = "";
        try {
            if (searchBox.getText().toString().length() == 0) {
                pname = allApps.get(position).packageName;
            } else {
                pname = filteredApps.get(position).packageName;
            }

            Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.parse("package:" + pname);
            i.setData(uri);
            getActivity().startActivity(i);
            // On M and later, a missing overlay permission sends the user to grant it (request
            // code 1234) and no HUD service starts; before M this check is skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(appContext)) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + appContext.getPackageName()));
                    startActivityForResult(intent, 1234);
                } else {
                    // HUDAppStat runs only when the two instruction strings are equal. Otherwise,
                    // the instruction text is stored in AppDialogs.pendingPermission and HUD runs
                    // instead.
                    if (appContext.getString(R.string.enable_app_instruction).equals(appContext.getString(R.string.instruction_app_usage_permission))) {
                        Intent intent = new Intent(appContext, HUDAppStat.class);
                        appContext.startService(intent);
                        new Handler().postDelayed(() -> {
                            AppDialogs.stopHudServiceSafely(appContext, intent);
                        }, 5000L);
                    } else {
                        AppDialogs.pendingPermission = appContext.getString(R.string.enable_app_instruction);
                        Intent intent = new Intent(appContext, HUD.class);
                        appContext.startService(intent);
                        new Handler().postDelayed(() -> {
                            AppDialogs.stopServiceSafely(appContext, intent);
                        }, 5000L);
                    }
                }
            } else {
                // Same service choice as the M-and-later branch, without the overlay check.
                if (appContext.getString(R.string.enable_app_instruction).equals(appContext.getString(R.string.instruction_app_usage_permission))) {
                    Intent intent = new Intent(appContext, HUDAppStat.class);
                    appContext.startService(intent);
                    new Handler().postDelayed(() -> {
                        AppDialogs.stopHudServiceSafely(appContext, intent);
                    }, 5000L);
                } else {
                    AppDialogs.pendingPermission = appContext.getString(R.string.enable_app_instruction);
                    Intent intent = new Intent(appContext, HUD.class);
                    appContext.startService(intent);
                    new Handler().postDelayed(() -> {
                        AppDialogs.stopServiceSafely(appContext, intent);
                    }, 5000L);
                }
            }
        } catch (ActivityNotFoundException anfe) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onKeyValueChanged(String key, Integer position) {

    }

    /**
     * loadApps first fills the list if it is empty. When reloadNeeded is set, the list is emptied
     * and each AppController app has isEnable re-read from PackageManager, so apps toggled in
     * settings move in or out. SystemAppsFragment's list is also cleared so it rebuilds, and then
     * loadApps runs again. A package that no longer exists keeps its old isEnable value after the
     * exception is logged.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadApps();
        if (reloadNeeded) {
            reloadNeeded = false;
            allApps.clear();
            for (AppInfo appInfo : AppController.getInstance().getApps()) {
                try {
                    PackageInfo info = appContext.getPackageManager().getPackageInfo(appInfo.packageName, 0);
                    appInfo.isEnable = info.applicationInfo.enabled;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
            try {
                // Any exception here is ignored, so the reload below still runs.
                SystemAppsFragment.getInstance().appList.clear();
            } catch (Exception e) {
            }
            loadApps();
        }
    }


}
