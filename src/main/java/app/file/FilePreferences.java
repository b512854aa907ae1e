package app.file;

import android.content.Context;

import app.async.tasks.AppUtils;

/**
 * File manager choices kept in the app's preferences.
 */
public final class FilePreferences {
    private FilePreferences() {
    }

    /** Whether the chosen app should open this kind of file from now on without asking. */
    public static void setRememberChoice(Context context, boolean remember) {
        if (context != null) {
            AppUtils.getSharedPrefs(context).edit().putBoolean("file_remember_choice", remember).apply();
        }
    }
}
