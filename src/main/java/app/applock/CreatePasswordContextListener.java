/*
 * Forwards the context-available callback to its activity's injectActivity. The activity registers
 * this listener from its own constructor, so injection runs once the context exists.
 */
package app.applock;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Triggers member injection of {@link BaseCreatePasswordActivity} once its context is available.
 */
public class CreatePasswordContextListener implements OnContextAvailableListener
{
    public CreatePasswordContextListener(final BaseCreatePasswordActivity activity)
    {
        this.activity = activity;
        return;
    }

    public final BaseCreatePasswordActivity activity;

    @Override
    public void onContextAvailable(Context context)
    {
        activity.injectActivity();
        return;
    }
}
