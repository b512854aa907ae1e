/*
 * Forwards each context-available callback to owner.injectActivity; the context argument is
 * unused, and the owner's flag limits injection to one call.
 */
package app.filemanager;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class MediaFolderContextListener implements OnContextAvailableListener {
    public final MediaFolderBaseActivity owner;

    public MediaFolderContextListener(MediaFolderBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable(Context context) {
        owner.injectActivity();
    }
}
