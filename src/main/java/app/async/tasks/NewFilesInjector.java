package app.async.tasks;

import landatro.device.manager.activity.NewFilesActivity;

/**
 * generatedComponent() is cast to this type in NewFilesBase so it can inject fields into NewFilesActivity.
 */
public interface NewFilesInjector {
    void injectNewFiles(NewFilesActivity activity);
}
