package app.async.tasks;

import landatro.device.manager.activity.VideoPlayerActivity;

/**
 * Single-method callback handed the VideoPlayerActivity instance.
 */
public interface VideoPlayerInjector {
    void injectVideoPlayer(VideoPlayerActivity videoPlayerActivity);
}
