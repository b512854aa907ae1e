package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;

/**
 * Runs FileLogsOptimizedBase injection as soon as the activity's context becomes available to it.
 */
public class FileLogsOptimizedContextListener implements OnContextAvailableListener {

	public final FileLogsOptimizedBase activity;

	public FileLogsOptimizedContextListener(FileLogsOptimizedBase activity) {
		this.activity = activity;
	}

	@Override
	public void onContextAvailable(@NonNull Context context) {
		activity.injectActivity();
	}
}
