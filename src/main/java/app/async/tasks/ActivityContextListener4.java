package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;

/**
 * Runs SupportDeveloperActivityBase injection as soon as the activity's context becomes available.
 */
public class ActivityContextListener4 implements OnContextAvailableListener {

	public final SupportDeveloperActivityBase activity;

	public ActivityContextListener4(SupportDeveloperActivityBase activity) {
		this.activity = activity;
	}

	@Override
	public void onContextAvailable(@NonNull Context context) {
		activity.injectActivity();
	}
}
