/*
 * Forwards the context-available event to its owner by calling owner.injectActivity(). The Context
 * argument goes unused.
 */
package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class ReferralContextListener implements OnContextAvailableListener {
    public final ReferralInjectorBase owner;

    public ReferralContextListener(ReferralInjectorBase referralInjectorBase) {
        this.owner = referralInjectorBase;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public void onContextAvailable(Context context) {
        this.owner.injectActivity();
    }
}
