package app.common.core.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.activity.HiddenAppsActivity;

import app.files.model.AppInfo;
import app.ui.adapter.HiddenAppsAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the list of the second scan of HiddenAppsActivity beside the first scan's, whichever ends
 * first. An empty result leaves the screen as the first scan set it. A non-empty one joins the
 * first scan's list once that has come; before that, it shows over a fresh adapter and joins the
 * list the first scan puts in its place.
 */
public final class HiddenAppsLoadCallback extends Lambda<Unit> implements Function1<List<? extends AppInfo>, Unit> {
    public final HiddenAppsActivity activity;
    /** The list shown before this load: the first scan's result replaces it. */
    private final List<AppInfo> before;

    public HiddenAppsLoadCallback(HiddenAppsActivity activity) {
        super(1);
        this.activity = activity;
        this.before = activity.dangerousApps;
    }

    @Override
    public Unit invoke(List<? extends AppInfo> list) {
        if (list != null && !list.isEmpty()) {
            if (activity.dangerousApps == before) {
                activity.dangerousApps = new ArrayList<>(list);
                activity.adapter = new HiddenAppsAdapter(activity.dangerousApps, activity);
                activity.getBinding().recDangeriousApps.setAdapter(activity.adapter);
                activity.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        activity.adapter.unregisterAdapterDataObserver(this);
                        invoke(list);
                    }
                });
            } else {
                activity.dangerousApps.addAll(list);
                activity.adapter.notifyDataSetChanged();
            }
            activity.getBinding().txtInfoDanger.setVisibility(View.GONE);
            activity.getBinding().recDangeriousApps.setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
