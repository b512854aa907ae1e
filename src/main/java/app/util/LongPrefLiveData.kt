package app.util

import android.content.Context
import android.content.SharedPreferences

/** The long preference key as LiveData. */
class LongPrefLiveData(key: String, defaultValue: Long, context: Context?, preferences: SharedPreferences?) :
    SharedPreferenceLiveData<Long>(key, defaultValue, context, preferences) {
    override fun read(prefs: SharedPreferences): Long = prefs.getLong(key, defaultValue)
}
