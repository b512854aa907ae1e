package app.applock;

import landatro.device.manager.applock.CreatePasswordActivity;

/**
 * Injects the members of {@link CreatePasswordActivity}.
 *
 * @see BaseCreatePasswordActivity
 */
public interface CreatePasswordInjector {

    /**
     * Called once from BaseCreatePasswordActivity.injectActivity.
     */
    void injectCreatePasswordActivity(CreatePasswordActivity activity);
}
