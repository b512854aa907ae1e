/*
 * ExoPlayer video listener that logs each size change and copies the new width and height into
 * VideoPlayerActivity's videoSize point; the first-frame callback does nothing.
 */
package app.async.tasks;

import android.graphics.Point;
import android.util.Log;
import android.util.Rational;

import landatro.device.manager.activity.VideoPlayerActivity;

import com.google.android.exoplayer2.video.VideoListener;

public final class VideoSizeListener implements VideoListener {
    public final VideoPlayerActivity activity;

    public VideoSizeListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        Log.d(activity.tag, "onVideoSizeChanged: ");
        // Written into the existing Point, so any holder of that Point sees the new size.
        activity.videoSize.x = width;
        activity.videoSize.y = height;
        new Rational(activity.videoSize.x, activity.videoSize.y);
    }

    @Override
    public void onRenderedFirstFrame() {
    }
}
