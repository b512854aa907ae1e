/*
 * Shows the rows of the Room table apps that have isDeleted = 0 and isEnable == 0, and opens a
 * chosen app's system details screen. loadData subscribes to a Flowable that emits again each time
 * the apps table changes. Each emission refills filteredApps, builds a new adapter and attaches
 * the search watcher again. onCountChanged treats its argument as a list index: it opens settings
 * for that app, shows an instruction overlay and sets the static needsRefresh flag. The next
 * onResume then enqueues a unique FETCH_APPS worker.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.apps.dao.AppDaoImpl;
import app.apps.dao.AppQueryResultCallable;
import app.device.util.DeviceUtils;
import app.files.listeners.OnBooleanIntegerListener;
import app.files.listeners.OnIntCountListener;
import app.files.listeners.OnStringIntegerListener;
import app.files.model.AppInfo;
import app.ui.adapter.SavedApkAdapter;
import app.ui.binding.HideFragmentBinding;
import app.ui.dialog2.AppDialogs;
import app.util.time.AppUtils;

import landatro.device.manager.pro.R;
import landatro.device.manager.room.main.MyDatabase;
import landatro.device.manager.service.HUD;
import landatro.device.manager.service.HUDAppStat;
import landatro.device.manager.work_manager.FetchAppsWorker;

import java.util.ArrayList;
import java.util.List;

public final class DisabledAppsFragment extends DisabledAppsFragmentBase implements View.OnClickListener, OnBooleanIntegerListener, OnIntCountListener, OnStringIntegerListener {

    public HideFragmentBinding binding;
    public MyDatabase database;
    public SavedApkAdapter adapter;
    /**
     * Static, so every instance shares it and it survives the fragment being recreated.
     * onCountChanged sets it and onResume clears it once a context exists.
     */
    public static boolean needsRefresh = false;
    public EditText searchEditText;
    /**
     * onCountChanged indexes allApps only when this is true and the search text is not empty.
     */
    public boolean isSearching;
    /**
     * onAppsLoaded never fills this list; onCountChanged reads it only while a search is active.
     */
    public ArrayList<AppInfo> allApps = new ArrayList<>();
    /**
     * Final and refilled in place, so the adapter built from it keeps pointing at the same list
     * object.
     */
    public final ArrayList<AppInfo> filteredApps = new ArrayList<>();
    /**
     * Made once and reused, so the same instance can be removed before it is added again.
     */
    private DisabledAppsSearchTextWatcher searchTextWatcher;

    @Override
    public void loadData() {
        // The cast to AppDaoImpl gives access to its database field, which RxRoom needs for table
        // invalidation.
        AppDaoImpl appDao = (AppDaoImpl) database.getStorageDao();
        // Rows must have isDeleted = 0 and isEnable == 0, and any package whose name contains
        // "landatro" is left out. The query takes zero bind arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from apps where isDeleted = 0 and isEnable == 0 and packageName not like '%landatro%'", 0);
        // createFlowable reruns the callable whenever the apps table is invalidated. The query
        // runs on the io scheduler and results arrive on the main thread, where views can be
        // updated.
        io.reactivex.disposables.Disposable disposable = RxRoom.createFlowable(appDao.database, new String[]{"apps"}, new AppQueryResultCallable(appDao, query))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(apps -> onAppsLoaded(apps), throwable -> onLoadError(throwable), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE);
        addDisposable(disposable);
    }

    public void onAppsLoaded(List<AppInfo> apps) {
        // Clear and addAll are used because the final field cannot be reassigned.
        filteredApps.clear();
        filteredApps.addAll(apps);
        setupAdapter(filteredApps);

        if (searchTextWatcher == null) {
            searchTextWatcher = new DisabledAppsSearchTextWatcher(this);
        }
        // Removing first keeps each reload from attaching another copy of the same watcher to the
        // shared search box.
        searchEditText.removeTextChangedListener(searchTextWatcher);
        searchEditText.addTextChangedListener(searchTextWatcher);
    }

    /**
     * The error is only printed and the list keeps what it had. After an error the Flowable stops,
     * so later table changes do not arrive until loadData runs again.
     */
    public static void onLoadError(Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public void bindViews(View view) {
    }

    @Override
    public void setUpListeners() {

    }

    public HideFragmentBinding getBinding() {
        return binding;
    }

    @Override
    public void setUpViews() {

    }

    /**
     * isEnabled is the tapped app's isEnable value: true shows the disable instruction and false shows the
     * enable one. Each branch starts a service and then schedules a call 5000 ms (5 s) later.
     */
    public void showInstruction(boolean isEnabled) {

        if (isEnabled){
            // Compares the disable text with the usage-permission text. A null context gives null,
            // so equals is false and the else branch always runs.
            if (getString(R.string.disable_app_instruction).equals(getContext() != null ? getContext().getString(R.string.instruction_app_usage_permission) : null)) {
                Intent intent = new Intent(getContext(), HUDAppStat.class);
                if (getContext() != null)
                    getContext().startService(intent);
                Handler handler = new Handler();
                AppUtils.postDelayedSecond(getContext(), intent, handler, 5000L);
            } else {
                // The else branch stores the shown text in AppDialogs.pendingPermission before
                // starting HUD; the HUDAppStat branch does not.
                AppDialogs.pendingPermission = getString(R.string.disable_app_instruction);
                Intent intent = new Intent(getContext(), HUD.class);
                if (getContext() != null)
                    getContext().startService(intent);
                Handler handler = new Handler();
                AppUtils.postDelayedFirst(getContext(),intent, handler, 5000L);
            }
        } else {
            // Same test as above, but for the enable instruction text.
            if (getString(R.string.enable_app_instruction).equals(getContext() != null ? getContext().getString(R.string.instruction_app_usage_permission) : null)) {
                Intent intent = new Intent(getContext(), HUDAppStat.class);
                if (getContext() != null)
                    getContext().startService(intent);
                Handler handler = new Handler();
                AppUtils.postDelayedSecond(getContext(), intent, handler, 5000L);
            } else {
                AppDialogs.pendingPermission = getString(R.string.enable_app_instruction);
                Intent intent = new Intent(getContext(), HUD.class);
                if (getContext() != null)
                    getContext().startService(intent);
                Handler handler = new Handler();
                AppUtils.postDelayedFirst(getContext(),intent, handler, 5000L);
            }
        }

    }

    public void setupAdapter(ArrayList<AppInfo> apps) {
        // With no context the adapter is not rebuilt, and the list keeps its previous adapter.
        if (getContext()!=null) {
            // The fragment itself fills all three listener slots, and an empty string is passed as
            // the third argument.
            adapter = new SavedApkAdapter(getContext(), apps, "", this, this, this);
            getBinding().itemList.setAdapter(adapter);
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onToggleChanged(boolean value, Integer position) {

    }

    @Override
    public void onKeyValueChanged(String key, Integer position) {
    }

    @Override
    public void onCountChanged(int count) {
        // Set before the context check, so a detached call still marks the list for refresh on the
        // next resume.
        needsRefresh = true;

        // Picks filteredApps when no search is active or the box is empty. For example,
        // isSearching true with text "ca" picks allApps.get(count).
        if (!isSearching || searchEditText.getText().toString().length() == 0) {
            if (getContext() == null) return;
            // The count is used as an index, so a value outside the list throws
            // IndexOutOfBoundsException.
            DeviceUtils.INSTANCE.openAppDetailsSettings(getContext(), filteredApps.get(count).packageName);
            showInstruction(filteredApps.get(count).isEnable);

        } else {
            if (getContext() == null) return;

            DeviceUtils.INSTANCE.openAppDetailsSettings(getContext(), allApps.get(count).packageName);
            showInstruction(allApps.get(count).isEnable);

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = HideFragmentBinding.inflate(inflater, container, false);
        // The search box is looked up in the host activity's layout, not in this fragment's
        // binding; with no activity the field stays null.
        searchEditText = getActivity() == null ? null : (EditText) getActivity().findViewById(R.id.searchTxt);
        return getBinding().getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsRefresh) {
            Context context = getContext();
            if (context != null) {
                // The flag is cleared only when a context exists, so a resume without one tries
                // again next time.
                needsRefresh = false;
                WorkManager workManager = WorkManager.getInstance(context);
                OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(FetchAppsWorker.class);
                if (workManager != null) {
                    OneTimeWorkRequest request = builder.build();
                    // KEEP drops this request while a FETCH_APPS work item is still queued or
                    // running, so there is never more than one at a time.
                    workManager.enqueueUniqueWork("FETCH_APPS", ExistingWorkPolicy.KEEP, request);
                }
            }
        }
    }
}
