package core.device.manager.ui;

import java.util.List;

import app.files.model.AppInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import landatro.device.manager.fragment.AppsOptionsFragment;

/**
 * Receives the apps the suspicious-apps scan found and shows the security status of
 * AppsOptionsFragment: "Bad" when there is one, else "Good" (OptionClickListener routes on this
 * text).
 */
public final class AppsLoadedCallback implements Function1<List<AppInfo>, Unit> {
    public final AppsOptionsFragment fragment;

    public AppsLoadedCallback(AppsOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(List<AppInfo> apps) {
        if (fragment.binding == null) return Unit.INSTANCE;
        fragment.binding.appsInfo.txtSecurityStatus.setText(apps.isEmpty() ? "Good" : "Bad");
        return Unit.INSTANCE;
    }
}
