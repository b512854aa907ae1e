package app.async.tasks;

import landatro.device.manager.activity.GalleryActivity;

/**
 * Callback that receives the GalleryActivity instance it acts upon.
 */
public interface GalleryInjector {
	void injectGallery(GalleryActivity activity);
}
