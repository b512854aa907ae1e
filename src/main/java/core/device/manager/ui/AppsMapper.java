package core.device.manager.ui;

import java.util.List;

import app.files.model.AppInfo;
import io.reactivex.functions.Function;

/**
 * Counts the user-installed apps (not system apps) of the stored app list; feeds the user apps
 * counter of AppsOptionsFragment.
 */
public final class AppsMapper implements Function<List<AppInfo>, Integer> {
    public static final AppsMapper INSTANCE = new AppsMapper();

    @Override
    public Integer apply(List<AppInfo> apps) {
        int count = 0;
        for (AppInfo app : apps) {
            if (!app.isSystemApp) count++;
        }
        return count;
    }
}
