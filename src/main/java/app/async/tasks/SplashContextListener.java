/*
 * Forwards the context-available callback to the base activity's injectActivity; the base's flag
 * ensures injection happens only once.
 */
package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;

public class SplashContextListener implements OnContextAvailableListener {

	public final SplashBase activity;

	public SplashContextListener(SplashBase activity) {
		this.activity = activity;
	}

	@Override
	public void onContextAvailable(@NonNull Context context) {
		activity.injectActivity();
	}
}
