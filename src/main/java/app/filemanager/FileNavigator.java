package app.filemanager;

import android.app.Activity;

import app.async.tasks.AppUtils;

/**
 * Remembers the folder the file manager was last in, so the next pick starts there.
 */
public final class FileNavigator {
    private FileNavigator() {
    }

    public static void navigateTo(Activity activity, String directory) {
        if (activity != null && directory != null) {
            AppUtils.getSharedPrefs(activity).edit().putString("file_manager_last_path", directory).apply();
        }
    }
}
