/*
 * Forwards the context-available event to its owner by calling owner.injectActivity(). The Context
 * passed in is ignored, so the owner reads whatever state it needs itself.
 */
package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class DuplicateContactsContextListener implements OnContextAvailableListener {
    public final DuplicateContactsInjectorBase owner;

    public DuplicateContactsContextListener(DuplicateContactsInjectorBase duplicateContactsInjectorBase) {
        this.owner = duplicateContactsInjectorBase;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public void onContextAvailable(Context context) {
        this.owner.injectActivity();
    }
}
