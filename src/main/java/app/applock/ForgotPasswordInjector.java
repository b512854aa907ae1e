/*
 * Lets a component inject the dependencies of a ForgotPasswordActivity.
 */
package app.applock;

import landatro.device.manager.applock.ForgotPasswordActivity;

public interface ForgotPasswordInjector {
    void injectForgotPassword(ForgotPasswordActivity forgotPasswordActivity);
}
