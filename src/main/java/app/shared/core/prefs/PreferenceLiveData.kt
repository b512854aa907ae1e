package app.shared.core.prefs

import android.content.Context
import android.content.SharedPreferences
import app.util.SharedPreferenceLiveData
import com.google.gson.Gson

/** The object stored as JSON under key, read as type cls, as LiveData. */
class PreferenceLiveData<T>(
    key: String,
    defaultValue: T,
    context: Context?,
    private val cls: Class<T>,
    preferences: SharedPreferences?
) : SharedPreferenceLiveData<T>(key, defaultValue, context, preferences) {
    override fun read(prefs: SharedPreferences): T {
        val json = prefs.getString(key, null) ?: return defaultValue
        return try {
            Gson().fromJson(json, cls) ?: defaultValue
        } catch (e: Exception) {
            defaultValue
        }
    }
}
