package app.applock;

import landatro.device.manager.applock.ForgotPasswordActivity;

/**
 * Single callback that receives a ForgotPasswordActivity instance.
 */
public interface ForgotPasswordListener {
    void onForgotPasswordRequested(ForgotPasswordActivity forgotPasswordActivity);
}
