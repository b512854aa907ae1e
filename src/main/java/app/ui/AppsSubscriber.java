package app.ui;

import app.ui.adapter.AppListAdapter;
import app.files.model.AppInfo;
import app.util.InputUtils;

import java.util.ArrayList;

import m.d.a0.c;
import m.d.f0.b;
import m.d.s_2;

import p.n.c.j_2;
import p.s.e_2;

/**
 * Fills the presenter's app list from a stream, keeping only non-system apps that match the query.
 */
public final class AppsSubscriber extends b {

    public final MyAppsFragment3 presenter;
    public final String query;

    public AppsSubscriber(MyAppsFragment3 q, String s) {
        presenter = q;
        query = s;
    }

    @Override
    public void a(c disposable) {
        j_2.e(disposable, "d");
        // Kept as searchDisposable and handed to presenter.disposables.
        presenter.searchDisposable = disposable;
        presenter.disposables.a(disposable);
        // A fresh list replaces the old one, and the adapter is pointed at it, so results from an
        // earlier query disappear.
        presenter.appModels = new ArrayList<>();
        if (presenter.adapter != null) {
            presenter.adapter.setItems(presenter.appModels);
        }
        j_2.e("RXJAVATEST", "tag");
    }

    @Override
    public void onError(Throwable e) {
        j_2.e(e, "e");
        j_2.e("RXJAVATEST", "tag");
    }

    @Override
    public void onComplete() {
        j_2.e("RXJAVATEST", "tag");
        // When the stream ends with non-blank searchText, filterApps runs over that text.
        if (!InputUtils.instance.isBlankText(presenter.searchText)) {
            presenter.filterApps(presenter.searchText);
        }
    }

    @Override
    public void i(s_2 observer) {
        j_2.e(observer, "observer");
    }

    @Override
    public void onNext(Object o) {
        AppInfo appsModel = (AppInfo) o;
        j_2.e(appsModel, "appsModel");
        j_2.e("RXJAVATEST", "tag");
        // System apps are never added.
        if (!appsModel.isSystemApp) {
            // Keep only apps whose name or package contains the query
            Boolean nameMatches = appsModel.appName == null
                    ? null : e_2.c(appsModel.appName, query, false, 2);
            j_2.c(nameMatches);
            if (!nameMatches) {
                Boolean packageMatches = appsModel.packageName == null
                        ? null : e_2.c(appsModel.packageName, query, false, 2);
                j_2.c(packageMatches);
                if (!packageMatches) {
                    return;
                }
            }
            presenter.appModels.add(appsModel);
            // The adapter is created on the first match and attached only when binding and its
            // recyclerView exist. Later matches report an insert, so the third match reports
            // position 2.
            if (presenter.adapter == null) {
                presenter.adapter = new AppListAdapter(presenter.appModels, presenter);

                if (presenter.binding != null && presenter.binding.recyclerView != null) {
                    presenter.binding.recyclerView.setAdapter(presenter.adapter);
                }
            } else {
                presenter.adapter.notifyItemInserted(presenter.appModels.indexOf(appsModel));
            }
        }
    }
}
