/*
 * Context-available listener for GalleryActivityBase. It calls the owner's injectActivity, which
 * handles the actual injection, and does nothing with the Context.
 */
package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class GalleryContextListener implements OnContextAvailableListener {
    public final GalleryActivityBase owner;

    public GalleryContextListener(GalleryActivityBase galleryActivityBase) {
        this.owner = galleryActivityBase;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public void onContextAvailable(Context context) {
        this.owner.injectActivity();
    }
}
