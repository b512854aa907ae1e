package app.async.tasks;

import landatro.device.manager.activity.ImageViewerActivity;

/**
 * Callback that receives the ImageViewerActivity instance it acts upon.
 */
public interface ImageViewerInjector {
	void injectImageViewer(ImageViewerActivity activity);
}
