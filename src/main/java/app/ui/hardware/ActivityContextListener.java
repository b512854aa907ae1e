/*
 * Runs the activity's injection once Android reports that its context is available.
 */
package app.ui.hardware;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Registered in HardwareTestBaseActivity's constructor, so injection happens before onCreate uses
 * any injected fields.
 */
public class ActivityContextListener
    implements 
	OnContextAvailableListener {
		
	public final HardwareTestBaseActivity activity;

	public ActivityContextListener(final HardwareTestBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onContextAvailable(final Context context) {
		activity.injectActivity();
	}
}
