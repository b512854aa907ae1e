/*
 * Registered by AccountSelectionActivityBase in its constructor. When the activity's context
 * becomes available, it forwards the event to the owner's injectActivity and leaves the Context
 * argument unread.
 */
package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class AccountSelectionContextListener implements OnContextAvailableListener {
    public final AccountSelectionActivityBase owner;

    public AccountSelectionContextListener(AccountSelectionActivityBase accountSelectionActivityBase) {
        this.owner = accountSelectionActivityBase;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public void onContextAvailable(Context context) {
        this.owner.injectActivity();
    }
}
