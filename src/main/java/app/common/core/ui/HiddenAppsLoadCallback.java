package app.common.core.ui;

import android.view.View;

import landatro.device.manager.activity.HiddenAppsActivity;

import app.files.model.AppInfo;
import app.ui.adapter.HiddenAppsAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the list of the second scan of HiddenAppsActivity. An empty result leaves the screen as
 * the first scan set it; a non-empty one shows the list over a fresh adapter.
 */
public final class HiddenAppsLoadCallback extends Lambda<Unit> implements Function1<List<? extends AppInfo>, Unit> {
    public final HiddenAppsActivity activity;

    public HiddenAppsLoadCallback(HiddenAppsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(List<? extends AppInfo> list) {
        if (list != null && !list.isEmpty()) {
            activity.dangerousApps = new ArrayList<>(list);
            activity.getBinding().txtInfoDanger.setVisibility(View.GONE);
            activity.getBinding().recDangeriousApps.setVisibility(View.VISIBLE);
            activity.adapter = new HiddenAppsAdapter(activity.dangerousApps, activity);
            activity.getBinding().recDangeriousApps.setAdapter(activity.adapter);
        }
        return Unit.INSTANCE;
    }
}
