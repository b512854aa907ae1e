/*
 * Dependency-injection entry point that fills the fields of a NewFilesAddedService.
 */
package app.service;

import landatro.device.manager.service.NewFilesAddedService;

public interface NewFilesAddedInjector {
	void inject(NewFilesAddedService newFilesAddedService);
}
