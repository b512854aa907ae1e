/*
 * Forwards the androidx context-available event to its VideoPlayerBaseActivity owner, so its
 * one-time injectActivity runs during the activity's onCreate.
 */
package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class VideoPlayerContextListener implements OnContextAvailableListener {

    public final VideoPlayerBaseActivity owner;

    public VideoPlayerContextListener(VideoPlayerBaseActivity owner) {
        this.owner = owner;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public void onContextAvailable(Context ctx) {
        owner.injectActivity();
    }

}
