package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;

/**
 * Runs OptionActivityBase injection as soon as the activity's context becomes available.
 */
public class ActivityContextListener3 implements OnContextAvailableListener {

	public final OptionActivityBase activity;

	public ActivityContextListener3(OptionActivityBase activity) {
		this.activity = activity;
	}

	@Override
	public void onContextAvailable(@NonNull Context context) {
		activity.injectActivity();
	}
}
