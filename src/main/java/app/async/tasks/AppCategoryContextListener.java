/*
 * Forwards the context-available event to its owner: once the activity has a context,
 * owner.injectActivity() is called, and the Context argument itself is not used.
 */
package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class AppCategoryContextListener implements OnContextAvailableListener {
    public final AppCategoryInjectorBase owner;

    public AppCategoryContextListener(AppCategoryInjectorBase appCategoryInjectorBase) {
        this.owner = appCategoryInjectorBase;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public void onContextAvailable(Context context) {
        this.owner.injectActivity();
    }
}
