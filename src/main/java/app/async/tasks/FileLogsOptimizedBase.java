package app.async.tasks;

import landatro.device.manager.activity.FileLogsOptimizedActivity;

public abstract class FileLogsOptimizedBase extends BaseActivity {
	public boolean contextReady = false;

	public FileLogsOptimizedBase() {
		// Registered in the constructor so injection can run once a context exists.
		addOnContextAvailableListener(new FileLogsOptimizedContextListener(this));
	}

	@Override
	public void injectActivity() {
		// Injection runs at most once per instance. The cast requires this to be a
		// FileLogsOptimizedActivity.
		if (contextReady) return;
		contextReady = true;
        ((FileLogsOptimizedInjector) generatedComponent()).injectFileLogsOptimized((FileLogsOptimizedActivity) this);
	}
}
