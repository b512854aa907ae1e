package app.audio;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {
	
	public static PreferenceHelper instance = null;
	public SharedPreferences preferences;

	public Context appContext;
    
    public PreferenceHelper(Context context) {
    	this.appContext = context;
    }

	/**
	 * Creates the shared instance lazily on the first call. Later contexts are ignored, and the
	 * first one is kept.
	 */
	public static PreferenceHelper getInstance(final Context context) {
		if(instance == null) {
			instance = new PreferenceHelper(context);
		}
		return instance;
	}

	/**
	 * saves the current Audio track to shared preference
	 * @param _index
	 * Index the index of the current audio track
	 */
	public void saveAudioIndex(final int _index) {
		// This file name, including its leading space, must match wherever audioIndex is read
		// back.
		preferences = appContext.getSharedPreferences(" com.example.audioplayer.STORAGE", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("audioIndex", _index);
		// apply writes to disk in the background, so this returns before the value is persisted.
		editor.apply();
	}

}
