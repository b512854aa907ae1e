package landatro.device.manager.ui.review_apps;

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

/**
 * Holds the installed user apps (from the apps table, by name) for the review-on-store screen.
 */
public final class QuameLiaViewModel extends ViewModel {
    public Disposable disposable;
    public final MyDatabase database;
    public final MutableLiveData<Resource<ArrayList<AppInfo>>> appsLiveData = new MutableLiveData<>();

    public QuameLiaViewModel(MyDatabase myDatabase) {
        this.database = myDatabase;
        loadApps(this, null, 1);
    }

    /** Bit 1 of the mask replaces search with "" (every app). */
    public static void loadApps(QuameLiaViewModel viewModel, String search, int mask) {
        viewModel.loadApps((mask & 1) != 0 ? "" : search);
    }

    public final void loadApps(String search) {
        // A newer query replaces an older one still running.
        if (disposable != null) {
            disposable.dispose();
        }
        appsLiveData.postValue(new Resource<>(LoadState.LOADING, null, null));
        disposable = database.getStorageDao().observeFilteredApps(0, search, "name", "asc")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> appsLiveData.postValue(new Resource<>(LoadState.SUCCESS, new ArrayList<>(list), "")),
                        error -> appsLiveData.postValue(new Resource<>(LoadState.ERROR, null, "some error occured")),
                        Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
    }

    @Override
    protected void onCleared() {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
