/*
 * Finds installed apps that contain known ad components and lists them. loadData subscribes to the
 * apps stream from the database and passes each emission through filterAdsApps on the io
 * scheduler, then shows the result with a fresh AppInfoAdapter on the main thread. filterAdsApps
 * hands the activities, services and receivers of each eligible app to collectAdComponents. That
 * method matches them against a lazily built ad package list shared by all calls and appends the
 * matches to the app's arrAdModels. Only apps still installed with at least one match are kept.
 */
package landatro.device.manager.activity;

import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import landatro.device.manager.pro.R;
import landatro.device.manager.room.main.MyDatabase;

import app.ui.adapter.AppInfoAdapter;
import app.async.tasks.AppAdsActivityBase;
import app.async.tasks.AppUtils;
import app.async.tasks.BaseActivity;
import app.ui.binding.ContentListBinding;
import app.device.util.AdModel;
import app.files.model.AppInfo;
import app.files.listeners.OnAppSelectedListener;
import app.ui.sheet2.AppDetailBottomSheet;

import kotlin.LazyKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class AppAdsActivity extends AppAdsActivityBase implements OnAppSelectedListener {
    public MyDatabase database;
    public ContentListBinding binding;
    /**
     * Built on the first getValue from AdModel.getAdPackages via AdsPackagesLoader; Kotlin's
     * default lazy is synchronized, so concurrent first calls still build it a single time.
     */
    public final Lazy adsPackages$delegate = LazyKt.lazy(AppAdsActivity.AdsPackagesLoader.INSTANCE);


    /**
     * Works in two passes over the same list. The first mutates each eligible AppInfo by appending
     * matched ad models, and the second keeps only apps that are still available and ended up with
     * a non-empty arrAdModels. An app whose arrAdModels is null is never kept.
     */
    public static final List filterAdsApps(AppAdsActivity activity, List it) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = activity.getActivityContext().getPackageManager();
        Iterator appIterator = it.iterator();

        while (appIterator.hasNext()) {
            AppInfo game = (AppInfo) appIterator.next();
            PackageInfo packageInfo = null;
            // An app with no package name gets no package info and fails the eligibility check
            // below.
            if (game.packageName != null && packageManager != null) {
                // getPackageInfo throws NameNotFoundException for a package that is not installed.
                // Such a package is skipped, so the rest of the list is still scanned.
                try {
                    packageInfo = packageManager.getPackageInfo(game.packageName,
                            PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES | PackageManager.GET_RECEIVERS);
                } catch (PackageManager.NameNotFoundException e) {
                    packageInfo = null;
                }
            }

            // flag stays null when the package isn't installed or has no ApplicationInfo, and a
            // null flag fails the check below.
            Integer flag = null;
            if (packageInfo != null) {
                ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                if (applicationInfo != null) {
                    // Example: if flags has the FLAG_SYSTEM bit set, flags & FLAG_SYSTEM is
                    // non-zero and the app is skipped without its components being scanned.
                    flag = applicationInfo.flags;
                }
            }

            // Only apps that are neither system nor updated system apps and hold the internet permission
            if (flag != null && (flag & ApplicationInfo.FLAG_SYSTEM) == 0 && (flag & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0
                    && packageManager != null
                    && packageManager.checkPermission("android.permission.INTERNET", packageInfo.packageName) == PackageManager.PERMISSION_GRANTED) {
                ActivityInfo[] activities;
                if (packageInfo == null) {
                    activities = null;
                } else {
                    activities = packageInfo.activities;
                }

                ServiceInfo[] services;
                if (packageInfo == null) {
                    services = null;
                } else {
                    services = packageInfo.services;
                }

                ActivityInfo[] receivers = null;
                if (packageInfo != null) {
                    receivers = packageInfo.receivers;
                }

                // Each array is scanned only when it is non-empty, and one app may gain matches
                // from all three kinds of component.
                if (activities != null && activities.length != 0) {
                    activity.collectAdComponents(game, activities);
                }

                if (services != null && services.length != 0) {
                    activity.collectAdComponents(game, services);
                }

                if (receivers != null && receivers.length != 0) {
                    activity.collectAdComponents(game, receivers);
                }
            }
        }

        // The second pass re-checks installation through AppUtils.isPackageAvailable, so an app
        // that was eligible above but matched nothing is dropped here.
        Collection filteredApps = new ArrayList();
        Iterator filterIterator = it.iterator();

        while (filterIterator.hasNext()) {
            Object element = filterIterator.next();
            AppInfo app = (AppInfo) element;
            boolean hasAds = packageManager != null
                    && AppUtils.isPackageAvailable(packageManager, app.packageName)
                    && app.arrAdModels != null
                    && !app.arrAdModels.isEmpty();

            if (hasAds) {
                filteredApps.add(element);
            }
        }

        return (List) filteredApps;
    }

    public static final void showApps(AppAdsActivity activity, List it) {
        // A new adapter is set on every emission, replacing the previous one.
        AppInfoAdapter adapter = new AppInfoAdapter(it, (OnAppSelectedListener) activity);
        ContentListBinding contentListBinding = activity.binding;

        contentListBinding.recyclerView.setAdapter(adapter);
    }

    /**
     * Errors from the stream or from filterAdsApps are only printed, and in RxJava an error ends
     * this subscription, so no later emissions are shown.
     */
    public static final void onError(Throwable it) {
        it.printStackTrace();
    }

    @Override
    public void setupListeners() {
        BaseActivity.setupToolbarWithDefaults(this, getString(R.string.app_ads), null, new BaseActivity.NavCallback() {
            @Override
            public void onNavigate() {
                AppAdsActivity.this.onBackPressed();
            }
        }, 2, null);
    }

    @Override
    public void loadData() {
        MyDatabase myDatabase = this.database;

        // The map sits before observeOn, so filterAdsApps and its PackageManager queries run on
        // the io scheduler and only showApps runs on the main thread.
        io.reactivex.disposables.Disposable disposable = myDatabase.getStorageDao().observeAppsByName()
                .map(it -> filterAdsApps(this, (List) it))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((it) -> showApps(this, it), AppAdsActivity::onError,
                        io.reactivex.internal.functions.Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
        this.addDisposable(disposable);
    }

    /**
     * Compares every component with every ad model using a case-sensitive substring test and adds
     * the model to appModel.arrAdModels on each hit. Example: a component named
     * a.b.adlib.BannerActivity matches a model named adlib, and if a second component
     * a.b.adlib.Service also matches, the same model is added twice. Nothing is added when
     * appModel or its arrAdModels is null.
     */
    public final void collectAdComponents(AppInfo appModel, ComponentInfo[] arrayPackageComponent) {
        int length = arrayPackageComponent.length;


        for (int index = 0; index < length; ++index) {
            ComponentInfo packageComponent = arrayPackageComponent[index];
            // Read once per component, but the lazy list itself is built only on the first call.
            Iterable adsPackages = (List) this.adsPackages$delegate.getValue();

            Iterator adIterator = adsPackages.iterator();

            while (adIterator.hasNext()) {
                AdModel it = (AdModel) adIterator.next();
                String componentName = packageComponent.name;
                String adName = it.name;
                if (StringsKt.contains(componentName, adName, false)) {
                    if (appModel != null) {
                        ArrayList<AdModel> adModels = appModel.arrAdModels;
                        if (adModels == null) {
                            // continue only moves to the next ad model, so the remaining
                            // components are still scanned, to no effect.
                            continue;
                        }

                        adModels.add(it);
                    }
                }
            }
        }

    }

    @Override
    public void bindViews() {

    }

    @Override
    public void setupViewModel() {

    }

    @Override
    public void initDependencies() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_app_ads);
        // The layout's generated binding must be a ContentListBinding or this cast throws; it is
        // stored before init() so showApps can reach it later.
        this.binding = (ContentListBinding) viewBinding;

        this.init();
    }

    @Override
    public void onAppSelected(final AppInfo appModel) {
        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        // No change listener is attached, so edits made in the sheet don't trigger a reload here.
        AppDetailBottomSheet.newInstance(supportFragmentManager, appModel);
    }

    /**
     * Initializer for adsPackages$delegate, kept as a single shared instance; each invoke returns
     * whatever AdModel.getAdPackages gives.
     */
    public static final class AdsPackagesLoader extends Lambda implements Function0 {
        public static final AppAdsActivity.AdsPackagesLoader INSTANCE = new AppAdsActivity.AdsPackagesLoader();

        public AdsPackagesLoader() {
            super(0);
        }

        @Override
        public Object invoke() {

            return AdModel.getAdPackages();
        }
    }
}
