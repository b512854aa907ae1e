/*
 * Forwards the context-available callback to the base activity's injectActivity, so injection runs
 * once a context exists; the base's flag ignores any repeats.
 */
package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;

public class NotificationContextListener implements OnContextAvailableListener {

	public final NotificationBase activity;

	public NotificationContextListener(NotificationBase activity) {
		this.activity = activity;
	}

	@Override
	public void onContextAvailable(@NonNull Context context) {
		activity.injectActivity();
	}
}
