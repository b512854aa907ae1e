/*
 * Receives app records one at a time from an RxJava stream and gathers the matching ones into
 * MyAppsFragment3's appModels list and adapter, working only through the presenter's public
 * fields. onSubscribe must run first, because it installs the fresh list that onNext appends to.
 * onNext drops system apps and apps whose name and package both lack the query, then shows the
 * rest. onComplete, which onError also reaches, reapplies the presenter's current search text.
 */
package app.ui;

import app.ui.adapter.AppListAdapter;
import app.files.model.AppInfo;
import app.util.InputUtils;

import android.util.Log;

import java.util.ArrayList;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AppsSubscriber implements Observer {

    public final MyAppsFragment3 presenter;
    public final String query;

    public AppsSubscriber(MyAppsFragment3 q, String s) {
        presenter = q;
        query = s;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "d");
        presenter.searchDisposable = disposable;
        presenter.getDisposables().addDisposable(disposable);
        // Each subscription starts a new list, and an existing adapter is pointed at it, so
        // results of an earlier search vanish before new ones arrive.
        presenter.appModels = new ArrayList<>();
        if (presenter.adapter != null) {
            presenter.adapter.setItems(presenter.appModels);
        }
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        Log.e("RXJAVATEST", "Loading apps failed", e);
        // An error is handled like completion, so the items that arrived before it are still
        // filtered.
        onComplete();
    }

    @Override
    public void onComplete() {
        if (!InputUtils.instance.isBlankText(presenter.searchText)) {
            presenter.filterApps(presenter.searchText);
        }
    }

    public void subscribeActual(Observer observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
    }

    @Override
    public void onNext(Object o) {
        // Every item must be an AppInfo, or the cast throws ClassCastException.
        AppInfo appsModel = (AppInfo) o;
        Intrinsics.checkNotNullParameter(appsModel, "appsModel");
        if (!appsModel.isSystemApp) {
            // Keep only apps whose name or package contains the query
            Boolean nameMatches = appsModel.appName == null
                    ? null : StringsKt.contains(appsModel.appName, query, false);
            // The match is case-sensitive (ignoreCase false): "cam" matches "camera" but not
            // "Camera". A null appName gives null here, and checkNotNull throws; a null
            // packageName throws only when the name did not match.
            Intrinsics.checkNotNull(nameMatches);
            if (!nameMatches) {
                Boolean packageMatches = appsModel.packageName == null
                        ? null : StringsKt.contains(appsModel.packageName, query, false);
                Intrinsics.checkNotNull(packageMatches);
                if (!packageMatches) {
                    return;
                }
            }
            presenter.appModels.add(appsModel);
            // The first match creates the adapter over this same list, and the adapter is attached
            // only when the binding's RecyclerView exists.
            if (presenter.adapter == null) {
                presenter.adapter = new AppListAdapter(presenter.appModels, presenter);

                if (presenter.binding != null && presenter.binding.recyclerView != null) {
                    presenter.binding.recyclerView.setAdapter(presenter.adapter);
                }
            } else {
                // indexOf returns the first equal element, which is the new last slot unless an
                // equal item was added earlier.
                presenter.adapter.notifyItemInserted(presenter.appModels.indexOf(appsModel));
            }
        }
    }
}
