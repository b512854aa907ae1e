package devicemanager.app.core.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads the app's default preferences, the same store app.util.AppPreferences writes.
 */
public final class AppPreferences {
    public final SharedPreferences preferences;

    public AppPreferences(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** The stored lock password, or "" when none is set. */
    public String getPassword() {
        return preferences.getString("password", "");
    }
}
