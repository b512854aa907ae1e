/*
 * Kotlin one-argument callback that takes a list of apps. If the list is non-empty it shows it in
 * SuspeciousAppsActivity's recycler view through a new HiddenAppsAdapter, otherwise it switches to
 * the empty view. It always returns Unit.
 */
package app.async.tasks;

import android.view.View;

import landatro.device.manager.activity.SuspeciousAppsActivity;

import app.ui.adapter.HiddenAppsAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SuspiciousAppsListUpdater extends Lambda implements Function1 {
    public final SuspeciousAppsActivity activity;

    public SuspiciousAppsListUpdater(SuspeciousAppsActivity suspeciousAppsActivity) {
        super(1);
        this.activity = suspeciousAppsActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object t) {
        List list = (List) t;
        // A null list throws here, before any view is changed.
        Intrinsics.checkNotNullParameter(list, "it");
        if (list.isEmpty()) {
            // An empty result leaves in place the apps the other scan has shown.
            if (this.activity.apps != null && !this.activity.apps.isEmpty() && this.activity.getBinding().recyclerView.getAdapter() == this.activity.adapter) return Unit.INSTANCE;
            // This point is reached only when there is no shown list to keep, so the header and
            // list are hidden and the empty view is shown.
            this.activity.getBinding().listHeader.setVisibility(View.GONE);
            this.activity.getBinding().recyclerView.setVisibility(View.GONE);
            this.activity.getBinding().emptyView.setVisibility(View.VISIBLE);
        } else {
            this.activity.getBinding().listHeader.setVisibility(View.VISIBLE);
            this.activity.getBinding().recyclerView.setVisibility(View.VISIBLE);
            this.activity.getBinding().emptyView.setVisibility(View.GONE);
            // Each non-empty result creates a fresh adapter, which replaces whatever adapter was
            // set before, including activity.adapter.
            this.activity.getBinding().recyclerView.setAdapter(new HiddenAppsAdapter(list, this.activity));
        }
        return Unit.INSTANCE;
    }
}
