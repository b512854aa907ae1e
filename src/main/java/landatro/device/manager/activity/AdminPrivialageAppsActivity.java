/*
 * Shows apps from the storage database and reloads them on pull-to-refresh and when an app
 * changes. loadData enqueues background work, then subscribes to the apps stream on the io
 * scheduler and handles each emission on the main thread. For each emission the list is copied,
 * the refresh spinner is turned on, and an AdminAppsLoader runs with the copy in a coroutine on
 * the IO dispatcher tied to the activity's lifecycle. Pulling to refresh and onAppChanged both
 * call loadData again, and each call adds another subscription.
 */
package landatro.device.manager.activity;

import android.os.Bundle;
import android.view.Menu;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;

import landatro.device.manager.pro.R;
import landatro.device.manager.room.main.MyDatabase;

import app.async.tasks.AdminAppsLoader;
import app.async.tasks.AdminPrivilegeAppsActivityBase;
import app.async.tasks.BaseActivity;
import app.ui.binding.SwipeListBinding;
import app.files.model.AppInfo;
import app.files.listeners.OnAppSelectedListener;
import app.ui.sheet2.AppDetailBottomSheet;
import app.contacts.WorkScheduler;

import kotlinx.coroutines.BuildersKt;

import java.util.ArrayList;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import kotlinx.coroutines.Dispatchers;

public final class AdminPrivialageAppsActivity
        extends AdminPrivilegeAppsActivityBase
        implements OnAppSelectedListener,
        AppDetailBottomSheet.AppChangeListener {

    /**
     * Must be non-null by the time loadData is called, as must workManager.
     */
    public MyDatabase database;
    public SwipeListBinding binding;
    public WorkScheduler workManager;


    @Override
    public void setupListeners() {
        BaseActivity.setupToolbarWithDefaults(this, getString(R.string.admin_permission), null, new BaseActivity.NavCallback() {
            @Override
            public void onNavigate() {
                AdminPrivialageAppsActivity.this.onBackPressed();
            }
        }, 2, null);
    }

    @Override
    public void loadData() {
        // Runs on every loadData call, so each refresh enqueues the work again.
        workManager.enqueueMaliciousApps();

        // Load data
        io.reactivex.disposables.Disposable disposable = database.getStorageDao().observeAppsByName()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(it -> {

                    // Copied so the loader gets its own list rather than the one the stream
                    // emitted.
                    ArrayList<AppInfo> adminAppsList = new ArrayList<AppInfo>(it);

                    // The spinner is switched on here and not switched off anywhere in this class.
                    getBinding().refreshLayout.setRefreshing(true);
                    // The lifecycle scope cancels the coroutine when the activity is destroyed,
                    // and Dispatchers.getIO keeps the loader off the main thread.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(AdminPrivialageAppsActivity.this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new AdminAppsLoader(AdminPrivialageAppsActivity.this, adminAppsList).execute(cont));


                }, Throwable::printStackTrace, io.reactivex.internal.functions.Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);

        // Each loadData call adds one more subscription; earlier ones are not disposed here.
        addDisposable(disposable);
    }

    @Override
    public void setupViewModel() {
        getBinding().refreshLayout.setOnRefreshListener(() -> loadData());
    }


    public final SwipeListBinding getBinding() {
        return binding;
    }

    @Override
    public void onAppChanged(AppInfo appModel) {
        loadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewDataBinding viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_side_lined_apps);
        // The layout's generated binding must be a SwipeListBinding or this cast throws
        // ClassCastException. It is stored before init() so getBinding() is non-null from then on.
        this.binding = (SwipeListBinding) viewBinding;


        this.init();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onAppSelected(final AppInfo appModel) {
        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        // Registers this activity as the change listener, so an edit in the sheet reaches
        // onAppChanged and reloads the list.
        AppDetailBottomSheet.newInstance(supportFragmentManager, appModel).setAppChangeListener((AppDetailBottomSheet.AppChangeListener) this);
    }

    @Override
    public void bindViews() {

    }

    @Override
    public void initDependencies() {

    }
}
