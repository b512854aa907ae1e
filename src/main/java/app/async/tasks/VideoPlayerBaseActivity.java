/*
 * Injects VideoPlayerActivity through VideoPlayerInjector once per instance; the constructor
 * registers the listener that triggers it, and the flag is set before injecting so repeats do
 * nothing.
 */
package app.async.tasks;

import landatro.device.manager.activity.VideoPlayerActivity;

public abstract class VideoPlayerBaseActivity extends BaseActivity {

    public boolean injected = false;

    public VideoPlayerBaseActivity() {
        addOnContextAvailableListener(new VideoPlayerContextListener(this));
    }

    @Override
    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((VideoPlayerInjector) generatedComponent()).injectVideoPlayer((VideoPlayerActivity) this);
        }
    }
}
