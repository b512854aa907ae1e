/*
 * Dependency-injection entry point that fills the fields of an AntiTheftService.
 */
package app.service;

import landatro.device.manager.service.AntiTheftService;

public interface AntiTheftInjector {
	
	void inject(AntiTheftService service);
}
