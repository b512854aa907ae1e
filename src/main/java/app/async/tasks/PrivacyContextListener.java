/*
 * Context-available listener for PrivacyActivityBase. It calls the owner's injectActivity when the
 * context appears and ignores the Context argument.
 */
package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class PrivacyContextListener implements OnContextAvailableListener {
    public final PrivacyActivityBase owner;

    public PrivacyContextListener(PrivacyActivityBase privacyActivityBase) {
        this.owner = privacyActivityBase;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public void onContextAvailable(Context context) {
        this.owner.injectActivity();
    }
}
