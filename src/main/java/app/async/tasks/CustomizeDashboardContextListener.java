/*
 * Context-available listener for CustomizeDashboardActivityBase. It hands the event to the owner's
 * injectActivity and ignores the Context it receives.
 */
package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class CustomizeDashboardContextListener implements OnContextAvailableListener {
    public final CustomizeDashboardActivityBase owner;

    public CustomizeDashboardContextListener(CustomizeDashboardActivityBase customizeDashboardActivityBase) {
        this.owner = customizeDashboardActivityBase;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public void onContextAvailable(Context context) {
        this.owner.injectActivity();
    }
}
