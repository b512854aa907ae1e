/*
 * Injects the concrete CreatePasswordActivity's members once. A listener registered in the
 * constructor calls injectActivity when the activity's context becomes available.
 */
package app.applock;

import landatro.device.manager.applock.CreatePasswordActivity;

import app.async.tasks.BaseActivity;

public abstract class BaseCreatePasswordActivity extends BaseActivity
{
    public boolean injected = false;

    public BaseCreatePasswordActivity()
    {
        super();
        addOnContextAvailableListener(new CreatePasswordContextListener(/* this: */ BaseCreatePasswordActivity.this));
    }

    /**
     * Injects the members of {@link CreatePasswordActivity} once.
     *
     * @see CreatePasswordContextListener#onContextAvailable(android.content.Context)
     */
    @Override
    public void injectActivity()
    {
        if (!injected)
        {
            // Setting the flag first makes repeated calls to injectActivity no-ops.
            injected = true;
            ((CreatePasswordInjector) generatedComponent()).injectCreatePasswordActivity((CreatePasswordActivity) this);
        }
    }
}
