package app.util

import android.content.Context
import android.content.SharedPreferences

/** The int preference key as LiveData. */
class IntPrefLiveData(key: String, defaultValue: Int, context: Context?, preferences: SharedPreferences?) :
    SharedPreferenceLiveData<Int>(key, defaultValue, context, preferences) {
    override fun read(prefs: SharedPreferences): Int = prefs.getInt(key, defaultValue)
}
