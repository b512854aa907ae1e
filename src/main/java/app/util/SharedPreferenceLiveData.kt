package app.util

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import app.async.tasks.AppUtils

/**
 * Holds the value stored under key in prefs (the app's preference file when prefs is null) and
 * follows its changes while observed.
 */
abstract class SharedPreferenceLiveData<T>(
    val key: String,
    val defaultValue: T,
    context: Context?,
    preferences: SharedPreferences?
) : LiveData<T>() {
    private val prefs: SharedPreferences? = preferences ?: context?.let { AppUtils.getSharedPrefs(it) }

    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { p, changed ->
        if (changed == key) postValue(read(p))
    }

    /** The stored value, or defaultValue when there is none. */
    abstract fun read(prefs: SharedPreferences): T

    override fun onActive() {
        super.onActive()
        val p = prefs
        if (p == null) {
            value = defaultValue
            return
        }
        value = read(p)
        p.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun onInactive() {
        prefs?.unregisterOnSharedPreferenceChangeListener(listener)
        super.onInactive()
    }
}
