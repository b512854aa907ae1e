/*
 * Injects the concrete VerifyPassword activity's members once. A listener added in the constructor
 * calls injectActivity when it reports that the context is available.
 */
package app.applock;

import landatro.device.manager.applock.VerifyPassword;

import app.async.tasks.BaseActivity;

public abstract class BaseVerifyPasswordActivity extends BaseActivity
{
    public boolean injected = false;

    public BaseVerifyPasswordActivity()
    {
        super();
        addOnContextAvailableListener(new VerifyPasswordContextListener(/* this: */ BaseVerifyPasswordActivity.this));
    }

    /**
     * Injects the members of {@link VerifyPassword} once.
     *
     * @see VerifyPasswordContextListener
     */
    @Override
    public void injectActivity()
    {
        if (!injected)
        {
            // The flag is set first, so any later call skips the injection.
            injected = true;
            ((VerifyPasswordInjector) generatedComponent()).injectVerifyPassword((VerifyPassword) this);
        }
    }
}
