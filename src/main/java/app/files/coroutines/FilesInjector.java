/*
 * Declares the single method that takes a FilesFragment for injection.
 */
package app.files.coroutines;

import landatro.device.manager.ui.dashboard.files.FilesFragment;

public interface FilesInjector {
    void injectFiles(FilesFragment fragment);
}
