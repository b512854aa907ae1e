/*
 * Forwards each context-available callback to owner.injectActivity, whose injected flag limits
 * injection to the first call.
 */
package app.filemanager;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class MediaContextListener implements OnContextAvailableListener {
    public final MediaBaseActivity owner;

    public MediaContextListener(MediaBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable(Context context) {
        owner.injectActivity();
    }
}
