package app.async.tasks;

import landatro.device.manager.activity.WhatsappMediaFilesActivity;

/**
 * WhatsappMediaBase casts its generated component to this type and calls it.
 */
public interface WhatsappMediaInjector {
	void injectWhatsappMedia(WhatsappMediaFilesActivity activity);
}
