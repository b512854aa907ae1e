package core.device.manager.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.common.core.helper.AppScanner;
import app.files.model.AppInfo;
import io.reactivex.functions.Function;

/**
 * Counts one kind of app in the stored app list for the counters of AppsOptionsFragment:
 * 0 risky apps (what the suspicious-apps scan finds, read again on each change of the list; the
 * owner fragment gives the context), 1 apps holding permissions, 2 system apps, 3 hidden apps (no
 * launcher entry).
 */
public final class StatMapper<T> implements Function<List<AppInfo>, Integer> {
    public final int type;
    public final T owner;

    public StatMapper(int type, T owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public Integer apply(List<AppInfo> apps) {
        if (type == 0) {
            Context context = owner instanceof Fragment ? ((Fragment) owner).getContext() : null;
            return context == null ? 0 : AppScanner.findSuspiciousApps(context).size();
        }
        int count = 0;
        for (AppInfo app : apps) {
            switch (type) {
                case 1:
                    if (app.permissions != null && !app.permissions.isEmpty()) count++;
                    break;
                case 2:
                    if (app.isSystemApp) count++;
                    break;
                case 3:
                    if (!app.isLauncherApp) count++;
                    break;
            }
        }
        return count;
    }
}
