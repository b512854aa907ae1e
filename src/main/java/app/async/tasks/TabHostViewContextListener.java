/*
 * Context-available listener for TabHostViewActivityBase. It calls the owner's injectActivity when
 * the context becomes available and ignores the Context argument.
 */
package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class TabHostViewContextListener implements OnContextAvailableListener {
    public final TabHostViewActivityBase owner;

    public TabHostViewContextListener(TabHostViewActivityBase tabHostViewActivityBase) {
        this.owner = tabHostViewActivityBase;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public void onContextAvailable(Context context) {
        this.owner.injectActivity();
    }
}
