package core.device.manager.ui;

import java.util.List;

import app.files.model.AppInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import landatro.device.manager.fragment.AppsOptionsFragment;

/**
 * Receives the loaded user apps and shows the security status of AppsOptionsFragment: "Bad" when
 * one of them is flagged as suspicious, else "Good" (OptionClickListener routes on this text).
 */
public final class AppsLoadedCallback implements Function1<List<AppInfo>, Unit> {
    public final AppsOptionsFragment fragment;

    public AppsLoadedCallback(AppsOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(List<AppInfo> apps) {
        if (fragment.binding == null) return Unit.INSTANCE;
        boolean bad = false;
        for (AppInfo app : apps) {
            if (app.isFlagged) {
                bad = true;
                break;
            }
        }
        fragment.binding.appsInfo.txtSecurityStatus.setText(bad ? "Bad" : "Good");
        return Unit.INSTANCE;
    }
}
