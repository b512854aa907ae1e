package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;

/**
 * Runs ContactManagementActivityBase injection as soon as the activity's context becomes
 * available.
 */
public class ActivityContextListener1 implements OnContextAvailableListener {

	public final ContactManagementActivityBase activity;

	public ActivityContextListener1(ContactManagementActivityBase activity) {
		this.activity = activity;
	}

	@Override
	public void onContextAvailable(@NonNull Context context) {
		activity.injectActivity();
	}
}
