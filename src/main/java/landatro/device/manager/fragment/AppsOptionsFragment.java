/*
 * Drives the apps section screen: a list of feature tiles plus an app info panel whose values and
 * labels each open a screen. onCreateView stores the binding that every later step reads,
 * onViewCreated starts five main-thread subscriptions to one app query, and onResume rebuilds the
 * tiles, binds the adapter and reloads the apps. Taps arrive two ways: tile ids come through
 * onOptionClick into onFeatureClick, and panel taps go through OptionClickListener, which calls
 * back into getBinding and getContext. Each tile route logs an analytics event before it starts an
 * activity.
 */
package landatro.device.manager.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.activity.AppAdsActivity;
import landatro.device.manager.activity.AppPermissionActivity;
import landatro.device.manager.activity.AppStatsActivity;
import landatro.device.manager.activity.ApplicationFolderActivity;
import landatro.device.manager.activity.HiddenAppsActivity;
import landatro.device.manager.activity.Hide_Apps_Main_Activity;
import landatro.device.manager.activity.MaliciousAppsActivity;
import landatro.device.manager.activity.SideLinedAppsActivity;
import landatro.device.manager.activity.TabHostViewActivity;
import landatro.device.manager.room.main.MyDatabase;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import core.device.manager.access.AccessManager;
import devicemanager.app.core.adapter.FeatureAdapter;
import app.analytics.AnalyticsLogger;
import devicemanager.app.core.model.FeatureItem;
import core.device.manager.ui.AppsLoadedCallback;
import core.device.manager.ui.AppsMapper;
import core.device.manager.ui.BaseFragment;
import core.device.manager.ui.NegativeButtonListener;
import core.device.manager.ui.PositiveButtonListener;
import core.device.manager.util.FileSizeFormatter;
import core.device.manager.databinding.FragmentAppsOptionsBinding;

import java.util.ArrayList;

import core.device.manager.ui.StatConsumer;
import core.device.manager.ui.StatErrorHandlers;
import core.device.manager.ui.StatMapper;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Implements FeatureAdapter.Listener so the tile adapter created in onResume can report taps back;
 * the fragment itself is passed as that listener.
 */
public final class AppsOptionsFragment extends BaseFragment implements FeatureAdapter.Listener {
    
    /**
     * Lives as long as the fragment object; it is only cleared in onResume, never disposed here.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * One list instance for the fragment's life: onResume empties and refills it in place, and
     * that same instance goes to the FeatureAdapter constructor and later to setItems.
     */
    public ArrayList<FeatureItem> features = new ArrayList<>();
    /**
     * Null until the first onResume that finds a context; kept across view recreation because
     * onDestroyView does not clear it.
     */
    public FeatureAdapter adapter;
    /**
     * Assigned in onCreateView and never reset, so after onDestroyView it still points at the old
     * views until the next onCreateView.
     */
    public FragmentAppsOptionsBinding binding;
    
    @Override
    public void onCreate(Bundle bundle) {
        // Opting into the options menu is what makes the host deliver onOptionsItemSelected to
        // this fragment.
        super.onCreate(bundle);
        setHasOptionsMenu(true);
    }
    
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself; attaching here too would give the view a second parent and fail.
        ViewDataBinding inflate = DataBindingUtil.inflate(layoutInflater, landatro.device.manager.pro.R.layout.fragment_apps_options, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "DataBindingUtil.inflate(…ptions, container, false)");
        // Must be set before setupListeners, getBinding or onResume touch the views, or those
        // throw UninitializedPropertyAccessException.
        this.binding = (FragmentAppsOptionsBinding) inflate;
        return getBinding().getRoot();
    }
    
    @Override
    public void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Subscription hook shared by all five pipelines below: it requests Long.MAX_VALUE items
        // as soon as each one subscribes, so backpressure never holds the query stream back.
        FlowableInternalHelper.RequestMax noop = FlowableInternalHelper.RequestMax.INSTANCE;
        // Five pipelines follow, each with its own subscription to observeAppsByName, so the query
        // is observed five times rather than shared. In each, map sits before observeOn and so
        // runs off the main thread; only the consumer is moved to the main thread.
        MyDatabase instance = MyDatabase.getInstance(getContext());
        Intrinsics.checkNotNullExpressionValue(instance, "MyDatabase.getInstance(context)");
        // AppsMapper here, StatMapper instances below; in every pipeline consumer index n is
        // paired with the (n+1)th error handler, e.g. StatConsumer 2 with THIRD. Completion is
        // ignored through EMPTY_ACTION.
        Disposable disposable = instance.fileDao().observeAppsByName().map(AppsMapper.INSTANCE).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new StatConsumer<>(2, this), StatErrorHandlers.THIRD, Functions.EMPTY_ACTION, noop);
        Intrinsics.checkNotNullExpressionValue(disposable, "MyDatabase.getInstance(c…race()\n                })");
        addDisposable(disposable);
        MyDatabase instance2 = MyDatabase.getInstance(getContext());
        Intrinsics.checkNotNullExpressionValue(instance2, "MyDatabase.getInstance(context)");
        // StatMapper 2 feeds StatConsumer 3: mapper and consumer indices differ, so when adding or
        // moving a pipeline keep its mapper, consumer and handler together as a set.
        Disposable disposable2 = instance2.fileDao().observeAppsByName().map(new StatMapper<>(2, this)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new StatConsumer<>(3, this), StatErrorHandlers.FOURTH, Functions.EMPTY_ACTION, noop);
        Intrinsics.checkNotNullExpressionValue(disposable2, "MyDatabase.getInstance(c…race()\n                })");
        addDisposable(disposable2);
        MyDatabase instance3 = MyDatabase.getInstance(getContext());
        Intrinsics.checkNotNullExpressionValue(instance3, "MyDatabase.getInstance(context)");
        Disposable disposable3 = instance3.fileDao().observeAppsByName().map(new StatMapper<>(3, this)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new StatConsumer<>(4, this), StatErrorHandlers.FIFTH, Functions.EMPTY_ACTION, noop);
        Intrinsics.checkNotNullExpressionValue(disposable3, "MyDatabase.getInstance(c…race()\n                })");
        addDisposable(disposable3);
        MyDatabase instance4 = MyDatabase.getInstance(getContext());
        Intrinsics.checkNotNullExpressionValue(instance4, "MyDatabase.getInstance(context)");
        Disposable disposable4 = instance4.fileDao().observeAppsByName().map(new StatMapper<>(0, this)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new StatConsumer<>(0, this), StatErrorHandlers.FIRST, Functions.EMPTY_ACTION, noop);
        Intrinsics.checkNotNullExpressionValue(disposable4, "MyDatabase.getInstance(c…race()\n                })");
        addDisposable(disposable4);
        MyDatabase instance5 = MyDatabase.getInstance(getContext());
        Intrinsics.checkNotNullExpressionValue(instance5, "MyDatabase.getInstance(context)");
        Disposable disposable5 = instance5.fileDao().observeAppsByName().map(new StatMapper<>(1, this)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new StatConsumer<>(1, this), StatErrorHandlers.SECOND, Functions.EMPTY_ACTION, noop);
        Intrinsics.checkNotNullExpressionValue(disposable5, "MyDatabase.getInstance(c…race()\n                })");
        addDisposable(disposable5);
    }
    
    
    /**
     * Binds the twelve views of the appsInfo panel, value and label for each of six rows, to
     * OptionClickListener. A row's two action codes open the same screen, e.g. txtUserApps 3 and
     * lblUserApps 4 both start TabHostViewActivity with false, so a tap on either half acts the
     * same. binding is re-read and checked before every call; if this runs before onCreateView,
     * the first check throws.
     */
    @Override
    public void setupListeners() {
        FragmentAppsOptionsBinding fragmentAppsOptionsBinding = this.binding;
        if (fragmentAppsOptionsBinding == null) {
            // This call always throws UninitializedPropertyAccessException, so the throw null
            // after it is never reached; the same holds for every check below.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            fragmentAppsOptionsBinding.appsInfo.txtUserApps.setOnClickListener(new OptionClickListener(3, this));
            fragmentAppsOptionsBinding = this.binding;
            if (fragmentAppsOptionsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                fragmentAppsOptionsBinding.appsInfo.lblUserApps.setOnClickListener(new OptionClickListener(4, this));
                fragmentAppsOptionsBinding = this.binding;
                if (fragmentAppsOptionsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    // The system apps views use codes 5 and 6, which open the tabs with true
                    // instead of false.
                    fragmentAppsOptionsBinding.appsInfo.txtSystemApps.setOnClickListener(new OptionClickListener(5, this));
                    
                    fragmentAppsOptionsBinding = this.binding;
                    if (fragmentAppsOptionsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        fragmentAppsOptionsBinding.appsInfo.lblSystemApps.setOnClickListener(new OptionClickListener(6, this));
                        
                        fragmentAppsOptionsBinding = this.binding;
                        if (fragmentAppsOptionsBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else {
                            fragmentAppsOptionsBinding.appsInfo.txtHiddenApps.setOnClickListener(new OptionClickListener(7, this));
                            fragmentAppsOptionsBinding = this.binding;
                            if (fragmentAppsOptionsBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            } else {
                                fragmentAppsOptionsBinding.appsInfo.lblHiddenApps.setOnClickListener(new OptionClickListener(8, this));
                                fragmentAppsOptionsBinding = this.binding;
                                if (fragmentAppsOptionsBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                } else {
                                    fragmentAppsOptionsBinding.appsInfo.txtRiskyApps.setOnClickListener(new OptionClickListener(9, this));
                                    fragmentAppsOptionsBinding = this.binding;
                                    if (fragmentAppsOptionsBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    } else {
                                        fragmentAppsOptionsBinding.appsInfo.lblRiskyApps.setOnClickListener(new OptionClickListener(10, this));
                                        fragmentAppsOptionsBinding = this.binding;
                                        if (fragmentAppsOptionsBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        } else {
                                            fragmentAppsOptionsBinding.appsInfo.txtPermissions.setOnClickListener(new OptionClickListener(11, this));
                                            fragmentAppsOptionsBinding = this.binding;
                                            if (fragmentAppsOptionsBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            } else {
                                                // Code 0 pairs with 11 above: both Permissions views
                                                // open the permission screen with false, while the
                                                // risky apps views pass true.
                                                fragmentAppsOptionsBinding.appsInfo.lblPermissions.setOnClickListener(new OptionClickListener(0, this));
                                                fragmentAppsOptionsBinding = this.binding;
                                                if (fragmentAppsOptionsBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                } else {
                                                    // Codes 1 and 2 read txtSecurityStatus at click
                                                    // time, so where these taps lead depends on the text
                                                    // it holds then, not on anything fixed here.
                                                    fragmentAppsOptionsBinding.appsInfo.txtSecurityStatus.setOnClickListener(new OptionClickListener(1, this));
                                                    fragmentAppsOptionsBinding = this.binding;
                                                    if (fragmentAppsOptionsBinding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    } else {
                                                        fragmentAppsOptionsBinding.appsInfo.lblSecurityStatus.setOnClickListener(new OptionClickListener(2, this));
                                                        
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Handles no item itself; every selection goes to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        return super.onOptionsItemSelected(menuItem);
    }
    
    /**
     * Nothing to prepare here: listeners are wired in setupListeners and the tiles are filled in
     * onResume.
     */
    @Override
    public void initViews() {
        
    }
    
    /**
     * Non-null accessor used by onResume and OptionClickListener: it returns binding once
     * onCreateView has run and otherwise throws UninitializedPropertyAccessException.
     */
    public final FragmentAppsOptionsBinding getBinding() {
        FragmentAppsOptionsBinding fragmentAppsOptionsBinding = this.binding;
        if (fragmentAppsOptionsBinding != null) {
            return fragmentAppsOptionsBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
    
    /**
     * Empty because the database subscriptions are started in onViewCreated.
     */
    @Override
    public void setupObservers() {
        
    }
    
    /**
     * Runs on every return to the screen: it rebuilds the nine tiles, makes sure the RecyclerView
     * holds the adapter, then clears disposables and starts an app load whose results go to
     * AppsLoadedCallback.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Without this, each resume would append another nine tiles; after three resumes the list
        // would hold 27.
        this.features.clear();
        ArrayList<FeatureItem> arrayList = this.features;
        String manageAppsTitle = getString(landatro.device.manager.pro.R.string.manage_apps);
        Intrinsics.checkNotNullExpressionValue(manageAppsTitle, "getString(R.string.manage_apps)");
        // The first FeatureItem argument is the id that onFeatureClick switches on: 4 here, then
        // 3, 32, 45, 7, 8, 6, 46 and 47 below. List order follows the order of these add calls.
        arrayList.add(new FeatureItem(4, landatro.device.manager.pro.R.drawable.manage_apps, manageAppsTitle, 0, false, 24));
        String permissionTitle = getString(landatro.device.manager.pro.R.string.permission);
        Intrinsics.checkNotNullExpressionValue(permissionTitle, "getString(R.string.permission)");
        arrayList.add(new FeatureItem(3, landatro.device.manager.pro.R.drawable.permi_security, permissionTitle, 0, false, 24));
        String secretAppsTitle = getString(landatro.device.manager.pro.R.string.secret_apps);
        Intrinsics.checkNotNullExpressionValue(secretAppsTitle, "getString(R.string.secret_apps)");
        AccessManager.INSTANCE.check(getContext());
        // Id 32 is also the only id with an info dialog in onFeatureInfoClick. This tile passes 8
        // as its last argument, where the other eight pass 24.
        arrayList.add(new FeatureItem(32, landatro.device.manager.pro.R.drawable.ic_search, secretAppsTitle, 0, false, 8));

        String appAdsTitle = getString(landatro.device.manager.pro.R.string.app_ads);
        Intrinsics.checkNotNullExpressionValue(appAdsTitle, "getString(R.string.app_ads)");
        arrayList.add(new FeatureItem(45, landatro.device.manager.pro.R.drawable.ic_app_ads, appAdsTitle, 0, false, 24));
        String appFolderTitle = getString(landatro.device.manager.pro.R.string.app_folder);
        Intrinsics.checkNotNullExpressionValue(appFolderTitle, "getString(R.string.app_folder)");
        arrayList.add(new FeatureItem(7, landatro.device.manager.pro.R.drawable.app_folder, appFolderTitle, 0, false, 24));
        String hiddenSystemAppsTitle = getString(landatro.device.manager.pro.R.string.hidden_system_apps);
        Intrinsics.checkNotNullExpressionValue(hiddenSystemAppsTitle, "getString(R.string.hidden_system_apps)");
        arrayList.add(new FeatureItem(8, landatro.device.manager.pro.R.drawable.hide_apps, hiddenSystemAppsTitle, 0, false, 24));
        String appStatsTitle = getString(landatro.device.manager.pro.R.string.app_stats);
        Intrinsics.checkNotNullExpressionValue(appStatsTitle, "getString(R.string.app_stats)");
        arrayList.add(new FeatureItem(6, landatro.device.manager.pro.R.drawable.app_stats, appStatsTitle, 0, false, 24));

        String appSideLinesTitle = getString(landatro.device.manager.pro.R.string.app_side_lines);
        Intrinsics.checkNotNullExpressionValue(appSideLinesTitle, "getString(R.string.app_side_lines)");
        arrayList.add(new FeatureItem(46, landatro.device.manager.pro.R.drawable.ic_app_other_sources, appSideLinesTitle, 0, false, 24));
        String maliciousAppsTitle = getString(landatro.device.manager.pro.R.string.malicious_apps);
        Intrinsics.checkNotNullExpressionValue(maliciousAppsTitle, "getString(R.string.malicious_apps)");
        arrayList.add(new FeatureItem(47, landatro.device.manager.pro.R.drawable.ic_apps_mailicious, maliciousAppsTitle, 0, false, 24));
        // The first resume with a context builds the adapter around this.features, with the
        // fragment as listener; later resumes reuse it.
        FeatureAdapter featureAdapter = this.adapter;
        if (featureAdapter == null) {
            Context context = getContext();
            // Without a context the adapter stays null, nothing is set on the RecyclerView, and
            // the next resume tries again.
            if (context != null) {
                Intrinsics.checkNotNullExpressionValue(context, "it");
                this.adapter = new FeatureAdapter(context, this.features, this);
                FragmentAppsOptionsBinding fragmentAppsOptionsBinding = this.binding;
                if (fragmentAppsOptionsBinding != null) {
                    RecyclerView recyclerView = fragmentAppsOptionsBinding.recFeatures;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recFeatures");
                    recyclerView.setAdapter(this.adapter);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        } else {
            RecyclerView recyclerView = getBinding().recFeatures;
            // The adapter outlives the view, so after a new onCreateView the fresh RecyclerView
            // has no adapter. Comparing by identity re-attaches it only then and avoids resetting
            // an adapter that is already in place.
            if (recyclerView.getAdapter() != featureAdapter) {
                recyclerView.setAdapter(featureAdapter);
            }
            featureAdapter.setItems(this.features);
        }
        // clear disposes everything held so far but, unlike dispose, keeps the container usable
        // for later additions.
        this.disposables.clear();
        FileSizeFormatter fileSizeFormatter = FileSizeFormatter.INSTANCE;
        Context context = getContext();
        // Both the context and the package manager come from getContext, so after detach loadApps
        // receives null for both.
        Context packageContext = getContext();
        // The last argument is the mask of arguments left at their defaults
        FileSizeFormatter.loadApps(fileSizeFormatter, context, packageContext != null ? packageContext.getPackageManager() : null, compositeDisposable, false, new AppsLoadedCallback(this), 8);
    }
    
    @Override
    public void onLoad() {
    }
    
    /**
     * Only the base teardown runs; binding, adapter and features keep their values, which is why
     * onResume checks which adapter the current RecyclerView holds.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    
    /**
     * Forwards the tapped tile id unchanged; the ids are the ones set in the FeatureItem list
     * built in onResume.
     */
    @Override
    public void onOptionClick(int id) {
        onFeatureClick(id);
    }

    /**
     * Maps a tile id to one screen: every branch logs an analytics event before starting it, and
     * an id with no branch does nothing. Ids 32 and 45 also run AccessManager.check first.
     * Branches 4 and 7 pass getContext to their start method as it is, while the others start
     * nothing when it is null.
     */
    public void onFeatureClick(int tabsTypeApps) {
        if (tabsTypeApps == 4) {
            new AnalyticsLogger(getContext()).logEvent("Manage Apps");
            TabHostViewActivity.start(getContext(),false);
        }
        else if (tabsTypeApps == 6) {
            new AnalyticsLogger(getContext()).logEvent("App Stats");
            Context context = getContext();
            if (context != null) {
                Intrinsics.checkNotNullExpressionValue(context, "it");
                Intrinsics.checkNotNullParameter(context, "context");
                Intent intent = new Intent(context, AppStatsActivity.class);
                context.startActivity(intent);
            }
        }
        else if (tabsTypeApps == 7) {
            new AnalyticsLogger(getContext()).logEvent("App's Folder");
            ApplicationFolderActivity.start(getContext());
        }
        else if (tabsTypeApps == 8) {
            new AnalyticsLogger(getContext()).logEvent("Hidden System Apps");
            Context context = getContext();
            if (context != null) {
                Intrinsics.checkNotNullExpressionValue(context, "it");
                Hide_Apps_Main_Activity.start(context,false);
            }
        } else if (tabsTypeApps == 32) {
            AccessManager.INSTANCE.check(getContext());
            new AnalyticsLogger(getContext()).logEvent("Suspicious apps open");
            Context context = getContext();
            if (context != null) {
                Intrinsics.checkNotNullExpressionValue(context, "it");
                HiddenAppsActivity.start(context);
            }
        } else if (tabsTypeApps == 3) {
            new AnalyticsLogger(getContext()).logEvent("Permission and Security");
            Context context = getContext();
            if (context != null) {
                Intrinsics.checkNotNullExpressionValue(context, "it");
                AppPermissionActivity.start(context, false);
            }
        }else if (tabsTypeApps == 46) {
            new AnalyticsLogger(getContext()).logEvent("Side Lined Apps");
            // The Intent is built from getContext before the null check, but it is only started
            // once the context is confirmed non-null; 47 and 45 below follow the same order.
            Intent intent = new Intent(getContext(), SideLinedAppsActivity.class);
            Context context = getContext();
            if (context != null) {
                context.startActivity(intent);
            }
        } else if (tabsTypeApps == 47) {
            new AnalyticsLogger(getContext()).logEvent("Malicious Apps");
            Intent intent = new Intent(getContext(), MaliciousAppsActivity.class);
            Context context = getContext();
            if (context != null) {
                context.startActivity(intent);
            }
        } else if (tabsTypeApps == 45) {
            AccessManager.INSTANCE.check(getContext());
            new AnalyticsLogger(getContext()).logEvent("Apps has Ads open");
            Intent intent = new Intent(getContext(), AppAdsActivity.class);
            Context context = getContext();
            if (context != null) {
                context.startActivity(intent);
            }
        }
    }
    
    /**
     * Shows explanatory text for a tile. Only id 32 has any; every other id is ignored, and
     * nothing appears once the fragment has no context.
     */
    public void onFeatureInfoClick(int tabsTypeApps) {
        // Explains which apps are listed as suspicious
        if (tabsTypeApps == 32) {
            String okLabel = getString(landatro.device.manager.pro.R.string.ok);
            Intrinsics.checkNotNullExpressionValue(okLabel, "getString(R.string.ok)");
            DialogDismissListener dialogDismissListener = new DialogDismissListener();
            Intrinsics.checkNotNullParameter(okLabel, "okBtn");
            // The button listeners are created before the dialog exists, so they receive this
            // holder; element stays null until create() fills it at the end of the chain.
            Ref.ObjectRef dialogRef = new Ref.ObjectRef();
            Context context = getContext();
            if (context != null ) {
                // Both buttons share one DialogDismissListener and one dialogRef; the negative
                // button gets an empty label and the dialog an empty title.
                MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(context)
                        .setTitle("").setMessage("Brightlane will show some apps as 'Suspicious Apps' if their icon are hidden and they use some dangerous permission which can be privacy concern. These apps can steal your data or track your phone activity in the background.")
                        .setPositiveButton(okLabel, new PositiveButtonListener(dialogRef, "", "Brightlane will show some apps as 'Suspicious Apps' if their icon are hidden and they use some dangerous permission which can be privacy concern. These apps can steal your data or track your phone activity in the background.", okLabel, dialogDismissListener, ""))
                        .setNegativeButton("", new NegativeButtonListener(dialogRef, "", "Brightlane will show some apps as 'Suspicious Apps' if their icon are hidden and they use some dangerous permission which can be privacy concern. These apps can steal your data or track your phone activity in the background.", okLabel, dialogDismissListener, ""));
                
                // create builds the dialog without showing it; reading it back from the holder
                // means the shown instance is the one the listeners hold.
                dialogRef.element = materialAlertDialogBuilder.create();
                Dialog dialog = (Dialog) dialogRef.element;
                if (dialog != null) {
                    dialog.show();
                }
            }
        }
    }
}
