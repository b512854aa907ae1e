package app.applock;

import landatro.device.manager.applock.VerifyPassword;

/**
 * Injects the members of {@link VerifyPassword}.
 */
public interface VerifyPasswordInjector {

    /**
     * Called once from BaseVerifyPasswordActivity.injectActivity.
     */
    void injectVerifyPassword(VerifyPassword clazz);
}
