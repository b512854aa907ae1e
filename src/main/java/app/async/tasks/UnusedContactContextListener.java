/*
 * Forwards the context-available event to its owner by calling owner.injectActivity(). The Context
 * it receives is not used.
 */
package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class UnusedContactContextListener implements OnContextAvailableListener {
    public final UnusedContactInjectorBase owner;

    public UnusedContactContextListener(UnusedContactInjectorBase unusedContactInjectorBase) {
        this.owner = unusedContactInjectorBase;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public void onContextAvailable(Context context) {
        this.owner.injectActivity();
    }
}
