/*
 * Forwards the context-available event to its owner by calling owner.injectActivity(). The
 * supplied Context is not used.
 */
package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class InformativeContextListener implements OnContextAvailableListener {
    public final InformativeInjectorBase owner;

    public InformativeContextListener(InformativeInjectorBase informativeInjectorBase) {
        this.owner = informativeInjectorBase;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public void onContextAvailable(Context context) {
        this.owner.injectActivity();
    }
}
