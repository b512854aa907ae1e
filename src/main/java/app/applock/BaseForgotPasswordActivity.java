/*
 * Injects the concrete ForgotPasswordActivity's members once. A listener registered in the
 * constructor calls injectActivity when the activity's context becomes available.
 */
package app.applock;

import landatro.device.manager.applock.ForgotPasswordActivity;

import app.async.tasks.BaseActivity;

public abstract class BaseForgotPasswordActivity extends BaseActivity
{
    public boolean injected = false;

    public BaseForgotPasswordActivity()
    {
        super();
        addOnContextAvailableListener(new ForgotPasswordContextListener(/* this: */ BaseForgotPasswordActivity.this));
    }

    /**
     * Injects the members of {@link ForgotPasswordActivity} once.
     *
     * @see ForgotPasswordContextListener#onContextAvailable(android.content.Context)
     */
    @Override
    public void injectActivity()
    {
        if (!injected)
        {
            // Setting the flag first makes repeated calls to injectActivity no-ops.
            injected = true;
            ((ForgotPasswordInjector) generatedComponent()).injectForgotPassword((ForgotPasswordActivity) this);
        }
    }
}
