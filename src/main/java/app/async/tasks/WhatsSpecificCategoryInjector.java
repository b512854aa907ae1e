package app.async.tasks;

import landatro.device.manager.activity.WhatsSpecificCategoryActivity;

/**
 * Callback that receives the WhatsSpecificCategoryActivity instance it acts upon.
 */
public interface WhatsSpecificCategoryInjector {
	void injectWhatsSpecificCategory(WhatsSpecificCategoryActivity activity);
}
