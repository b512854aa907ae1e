package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;

/**
 * Runs FileManagerActivityBase injection as soon as the activity's context becomes available.
 */
public class ActivityContextListener2 implements OnContextAvailableListener {

	public final FileManagerActivityBase activity;

	public ActivityContextListener2(FileManagerActivityBase activity) {
		this.activity = activity;
	}

	@Override
	public void onContextAvailable(@NonNull Context context) {
		activity.injectActivity();
	}
}
