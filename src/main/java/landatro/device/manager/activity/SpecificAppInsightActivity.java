/*
 * Shows usage, notification and unlock insights for one installed app in three icon tabs, with the
 * tab bar tinted from the app icon. The target package arrives as the ARG_PACKAGE_NAME intent
 * extra, which start builds, and appInfo$delegate turns it into an AppInfo the first time
 * getAppInfo is called. onCreate must set binding before anything reads getBinding, because
 * getBinding throws until then. setupListeners builds the toolbar and the tabs and hands each
 * fragment the package name. loadData picks the dominant icon colour and applies it on the main
 * thread.
 */
package landatro.device.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.palette.graphics.Palette;

import landatro.device.manager.application.AppController;
import landatro.device.manager.fragment.NotificationInsightFragment;

import com.google.android.material.tabs.TabLayout;

import app.async.tasks.BaseActivity;
import app.model.TabModel;
import app.util.AppUtils;
import app.util.InputUtils;
import app.ui.binding.TabPagerBinding3;
import app.ui.AppUnlockInsightFragment;
import app.ui.AppUsageChartFragment;
import app.ui.pager.TabsPagerAdapter;
import app.files.model.AppInfo;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SpecificAppInsightActivity extends BaseActivity {

    /**
     * Intent extra key. start writes the same literal, and the usage and notification fragments
     * receive their arguments under it too.
     */
    private static final String ARG_PACKAGE_NAME = "ARG_PACKAGE_NAME";

    public TabPagerBinding3 binding;
    /**
     * Kotlin Lazy holding the AppInfo. It is built once, on the first getValue, and the same
     * object is returned after that.
     */
    public final Lazy appInfo$delegate;

    /**
     * Tab icons in tab order: usage chart, notifications, unlocks. setupListeners indexes this
     * array by tab position, so it must have one entry per tab.
     */
    public final Integer[] iconResIds = {
            landatro.device.manager.pro.R.drawable.ic_timer,
            landatro.device.manager.pro.R.drawable.set_notif,
            landatro.device.manager.pro.R.drawable.ic_phonelink
    };

    public SpecificAppInsightActivity() {
        // Details of the app whose package name was passed in the intent, resolved on first use
        this.appInfo$delegate = LazyKt.lazy(new Function0() {
            @Override
            public final AppInfo invoke() {
                // A missing intent, missing extras or a missing key all leave packageName as the
                // empty string, so the lookup below always gets a non-null name.
                String packageName;
                Context context = SpecificAppInsightActivity.this.getActivityContext();
                Intent intent = SpecificAppInsightActivity.this.getIntent();
                if (intent != null) {
                    Bundle extras = intent.getExtras();
                    if (extras != null) {
                        ARG_PACKAGE_NAME_KEY();
                        packageName = extras.getString(ARG_PACKAGE_NAME);
                        if (packageName == null) {
                            packageName = "";
                        }
                    } else {
                        packageName = "";
                    }
                } else {
                    packageName = "";
                }
                Intrinsics.checkNotNullParameter(packageName, "packageName");
                AppInfo buildAppInfo = null;
                try {
                    // An unknown or empty name throws NameNotFoundException. The catch then leaves
                    // buildAppInfo null, and the method falls back to an empty AppInfo.
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                    AppInfo appInfo = new AppInfo();
                    ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                    Intrinsics.checkNotNullExpressionValue(applicationInfo, "info.applicationInfo");
                    appInfo.isSystemApp = AppController.isSystemApp(applicationInfo);
                    appInfo.versionName = packageInfo.versionName;
                    // The int versionCode is stored as text, e.g. 42 becomes "42".
                    appInfo.versionCode = Integer.toString(packageInfo.versionCode);
                    appInfo.lastUpdateTime = packageInfo.lastUpdateTime;
                    appInfo.installDate = packageInfo.firstInstallTime;
                    appInfo.filePath = packageInfo.applicationInfo.sourceDir;
                    PackageManager packageManager = context.getPackageManager();
                    PackageManager packageManager2 = context.getPackageManager();
                    // Only the label is read from the result.
                    CharSequence applicationLabel = packageManager.getApplicationLabel(packageManager2.getApplicationInfo(packageName, PackageManager.GET_META_DATA));
                    appInfo.appName = applicationLabel.toString();
                    appInfo.packageName = packageName;
                    buildAppInfo = appInfo;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // Never returns null. When the package could not be found, callers get a fresh
                // AppInfo with whatever defaults that class sets.
                return buildAppInfo == null ? new AppInfo() : buildAppInfo;
            }
        });
    }

    /**
     * Forces the lazy lookup on the first call. Later calls reuse the cached result, so a change
     * to the intent after that is not seen here.
     */
    public final AppInfo getAppInfo() {
        return (AppInfo) this.appInfo$delegate.getValue();
    }

    /**
     * Returns the binding stored in onCreate. Before that it throws
     * UninitializedPropertyAccessException, so the trailing return null is never reached.
     */
    public final TabPagerBinding3 getBinding() {
        TabPagerBinding3 tabPagerBinding3 = this.binding;
        if (tabPagerBinding3 != null) {
            return tabPagerBinding3;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout through data binding and stores it before init(), so work started
        // from init can call getBinding.
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, landatro.device.manager.pro.R.layout.activity_specific_app_insight);
        Intrinsics.checkNotNullExpressionValue(contentView, "setContentView(this, R.l…ity_specific_app_insight)");
        setBinding((TabPagerBinding3) contentView);
        init();
    }

    public static final String ARG_PACKAGE_NAME_KEY() {
        return "ARG_PACKAGE_NAME";
    }

    @Override
    public void initDependencies() {

    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setupListeners() {
        // The toolbar title is the resolved app label, and the navigation button acts like the
        // back key.
        setupToolbarWithDefaults(this, getAppInfo().appName, null, new BaseActivity.NavCallback() {
            @Override
            public void onNavigate() {
                SpecificAppInsightActivity.this.onBackPressed();
            }
        }, 2, null);
        // A blank package name closes the screen, but finish() does not leave this method, so the
        // tabs below are still created.
        if (InputUtils.isBlankText(getAppInfo().packageName)) {
            finish();
        }
        ArrayList<TabModel> tabs = new ArrayList<>();
        String usagePackageName = getAppInfo().packageName;
        Fragment appUsageChartFragment = new AppUsageChartFragment();
        Bundle usageArgs = new Bundle();
        // The usage and notification fragments read the name under the literal key. The unlock
        // fragment below supplies its own key through packageArgKey.
        usageArgs.putString("ARG_PACKAGE_NAME", usagePackageName);
        appUsageChartFragment.setArguments(usageArgs);
        tabs.add(new TabModel("", appUsageChartFragment));
        String notificationPackageName = getAppInfo().packageName;
        NotificationInsightFragment notificationInsightFragment = new NotificationInsightFragment();
        Bundle notificationArgs = new Bundle();
        notificationArgs.putString("ARG_PACKAGE_NAME", notificationPackageName);
        notificationInsightFragment.setArguments(notificationArgs);
        tabs.add(new TabModel("", notificationInsightFragment));
        String unlockPackageName = getAppInfo().packageName;
        AppUnlockInsightFragment appUnlockInsightFragment = new AppUnlockInsightFragment();
        Bundle unlockArgs = new Bundle();
        String argKey = appUnlockInsightFragment.packageArgKey;
        unlockArgs.putString(argKey, unlockPackageName);
        appUnlockInsightFragment.setArguments(unlockArgs);
        tabs.add(new TabModel("", appUnlockInsightFragment));
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // Every tab has an empty title. setupWithViewPager creates one TabLayout tab per adapter
        // page, so only the icons tell the tabs apart.
        TabsPagerAdapter pagerAdapter = new TabsPagerAdapter(supportFragmentManager, tabs);
        getBinding().viewPager.setAdapter(pagerAdapter);
        getBinding().tabLayout.setupWithViewPager(getBinding().viewPager);
        // Gives each tab the icon with the same index, e.g. tab 1 gets set_notif. A null result
        // from getTabAt is skipped.
        int tabCount = getBinding().tabLayout.getTabCount();
        int i = 0;
        while (i < tabCount) {
            int next = i + 1;
            TabLayout.Tab tabAt = getBinding().tabLayout.getTabAt(i);
            if (tabAt != null) {
                tabAt.setIcon(iconResIds[i].intValue());
            }
            i = next;
        }
    }

    @Override
    public void loadData() {
        Context context = getActivityContext();
        String packageName = getAppInfo().packageName;
        if (packageName == null) {
            packageName = "";
        }
        // The icon is looked up on the calling thread. A null bitmap leaves palette null, and the
        // tab bar then keeps its colour.
        Bitmap appIcon = AppUtils.getAppIcon(context, packageName);

        Palette palette = null;
        if (appIcon != null) {
            Intrinsics.checkNotNullParameter(appIcon, "<this>");
            // Palette.generate runs synchronously here, before the Observable exists. The Rx chain
            // only reads the dominant swatch on the io scheduler and delivers the result on the
            // main thread.
            Palette generate = Palette.from(appIcon).generate();
            Intrinsics.checkNotNullExpressionValue(generate, "from(this).generate()");
            palette = generate;
        }
        final Palette finalPalette = palette;
        // Tint the tab bar with the dominant colour of the app icon
        Disposable subscribe = Observable.fromCallable(() -> loadData$lambda$2(finalPalette))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(color -> loadData$lambda$3(this, color), SpecificAppInsightActivity::loadData$lambda$4);
        Intrinsics.checkNotNullExpressionValue(subscribe, "fromCallable {\n         …ackTrace()\n            })");
        // The subscription goes to the base class's addDisposable rather than being kept in this
        // class.
        addDisposable(subscribe);
    }

    /**
     * Returns the dominant swatch's RGB as an Integer, or null when there is no palette or no
     * dominant swatch.
     */
    public static final Integer loadData$lambda$2(Palette palette) {
        Palette.Swatch dominantSwatch;
        Integer color = null;
        if (palette != null && (dominantSwatch = palette.getDominantSwatch()) != null) {
            color = Integer.valueOf(dominantSwatch.getRgb());
        }
        return color;
    }

    /**
     * A null colour leaves the tab bar as it is. Otherwise the int goes to hex text and back, e.g.
     * 0xFF3366CC gives "ff3366cc", then "#ff3366cc", which Color.parseColor reads as the same
     * opaque colour.
     */
    public static final void loadData$lambda$3(SpecificAppInsightActivity activity, Integer color) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (color != null) {
            activity.getBinding().tabLayout.setBackgroundColor(Color.parseColor(Intrinsics.stringPlus("#", Integer.toHexString(color.intValue()))));
        }
    }

    /**
     * Error branch of the colour subscription. It only prints the stack trace, and the tab bar
     * keeps its current colour.
     */
    public static final void loadData$lambda$4(Throwable error) {
        error.printStackTrace();
    }

    private final void setBinding(TabPagerBinding3 tabPagerBinding3) {
        Intrinsics.checkNotNullParameter(tabPagerBinding3, "<set-?>");
        this.binding = tabPagerBinding3;
    }

    @Override
    public void setupViewModel() {

    }

    @Override
    public void bindViews() {

    }

    /**
     * Builds the intent that the lazy AppInfo lookup reads. A null packageName throws from the
     * Kotlin null check, and a null context just skips starting the activity.
     */
    public static final void start(Context context, String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intent intent = new Intent(context, SpecificAppInsightActivity.class);
        intent.putExtra("ARG_PACKAGE_NAME", packageName);
        if (context != null) {
            context.startActivity(intent);
        }
    }
}
