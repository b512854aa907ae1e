package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Forwards the context-available event to injectActivity, whose flag makes a repeat delivery
 * harmless.
 */
public class SupportDeveloperContextListener implements OnContextAvailableListener {
    public final SupportDeveloperActivityBase owner;

    public SupportDeveloperContextListener(SupportDeveloperActivityBase owner) {
        this.owner = owner;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public void onContextAvailable(Context context) {
        this.owner.injectActivity();
    }
}
