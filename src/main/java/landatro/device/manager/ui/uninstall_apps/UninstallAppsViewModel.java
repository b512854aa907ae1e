/*
 * Loads the app list from the database for an uninstall screen and publishes it as LiveData
 * wrapped in a Resource with a LOADING, SUCCESS or ERROR state. The constructor starts a first
 * load with default arguments through loadApps$default. loadApps cancels any earlier subscription,
 * posts LOADING, then streams query results on the io scheduler, sorts them by name and handles
 * them on the main thread. Each emission goes to loadApps$lambda_0 and any error to
 * loadApps$lambda_1, and onCleared disposes the last subscription so no update arrives after the
 * ViewModel is gone.
 */
package landatro.device.manager.ui.uninstall_apps;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.files.model.AppInfo;

import landatro.device.manager.room.main.MyDatabase;

import app.ui.data.Resource;
import app.ui.data.LoadState;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UninstallAppsViewModel extends ViewModel {
    /**
     * Holds the live database subscription, which is disposed and replaced on every loadApps call
     * and disposed again in onCleared.
     */
    public Disposable disposable;
    public final MyDatabase database;

    public final MutableLiveData<Resource<ArrayList<AppInfo>>> appsLiveData;
    public ArrayList<AppInfo> installedApps = new ArrayList<>();
    public ArrayList<AppInfo> filteredApps = new ArrayList<>();

    public UninstallAppsViewModel(MyDatabase myDatabase) {
        this.database = myDatabase;
        appsLiveData = new MutableLiveData<>();
        // Mask 7 sets all three bits, so the first load uses an empty search, sorts by "name" and
        // uses order "asc".
        loadApps$default(this, null, null, null, 7);
    }

    // Replaces each argument whose bit is set in the mask with its default value.
    public static /* synthetic */ void loadApps$default(UninstallAppsViewModel viewModel, String search, String sortBy, String sortOrder, int mask) {
        // Example: mask 5 (bits 1 and 4) defaults search and sortOrder but keeps the sortBy that
        // was passed in.
        if ((mask & 1) != 0) search = "";
        if ((mask & 2) != 0) sortBy = "name";
        if ((mask & 4) != 0) sortOrder = "asc";
        viewModel.loadApps(search, sortBy, sortOrder);
    }

    /**
     * Orders the apps by their name, the order the uninstall list is asked for.
     */
    public static final List sortAppsByName(List it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Sorts by appName with compareValues, which places null names before non-null ones.
        return CollectionsKt.sortedWith(it, (Comparator) new Comparator() {
            @Override
            public final int compare(Object o1, Object o2) {
                return kotlin.comparisons.ComparisonsKt.compareValues(((AppInfo) o1).appName, ((AppInfo) o2).appName);
            }
        });
    }

    public static final void loadApps$lambda_0(UninstallAppsViewModel viewModel, List list) {

        if (list != null) {

            Iterator<AppInfo> iterator = list.iterator();
            while (iterator.hasNext()) {
                AppInfo next = iterator.next();
                // Every emission gives each app a new selection LiveData starting at false, so
                // selections made on an earlier emission are dropped.
                MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>(false);
                if (next == null) {
                    throw null;
                }
                Intrinsics.checkNotNullParameter(mutableLiveData, "<set-?>");
                next.selectionLiveData = mutableLiveData;
            }

            // Posts a new ArrayList built from the emitted list, so observers receive a separate
            // list object.
            viewModel.appsLiveData.postValue(new Resource<>(LoadState.SUCCESS, new ArrayList(list), ""));
        }
    }

    public static final void loadApps$lambda_1(UninstallAppsViewModel viewModel, Throwable it) {

        // An error ends the subscription, so the screen stays in ERROR with no data until loadApps
        // is called again.
        it.printStackTrace();
        MutableLiveData mutableLiveData = viewModel.appsLiveData;
        mutableLiveData.postValue(new Resource(LoadState.ERROR, null, "some error occured"));
    }

    public final void loadApps(String search, String sortBy, String sortOrder) {
        Intrinsics.checkNotNullParameter(search, "search");
        Intrinsics.checkNotNullParameter(sortBy, "sortBy");
        Intrinsics.checkNotNullParameter(sortOrder, "sortOrder");
        Disposable disposable = this.disposable;
        if (disposable != null) {
            // Disposing first means results of an older query can no longer overwrite those of the
            // newer one.
            disposable.dispose();
        }
        MutableLiveData<Resource<ArrayList<AppInfo>>> mutableLiveData = this.appsLiveData;
        mutableLiveData.postValue(new Resource<>(LoadState.LOADING, null, null));
        // The map step re-sorts every emitted list by app name after the query, whatever sortBy
        // and sortOrder were. RequestMax asks the stream for an unbounded number of items.
        this.disposable = database.getStorageDao().observeFilteredApps(0, search, sortBy, sortOrder).map(UninstallAppsViewModel::sortAppsByName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(apps -> loadApps$lambda_0(this, apps), error -> loadApps$lambda_1(this, error), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

}
