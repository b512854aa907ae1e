package app.util

import android.content.Context
import android.content.SharedPreferences

/** The string preference key as LiveData. */
class StringPrefLiveData(key: String, defaultValue: String, context: Context?, preferences: SharedPreferences?) :
    SharedPreferenceLiveData<String>(key, defaultValue, context, preferences) {
    override fun read(prefs: SharedPreferences): String = prefs.getString(key, defaultValue) ?: defaultValue
}
