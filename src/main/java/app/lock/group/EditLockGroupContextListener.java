/*
 * Passes the context-available callback on to the edit-lock-group activity so it performs its
 * one-time injection.
 */
package app.lock.group;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class EditLockGroupContextListener implements OnContextAvailableListener {
    public final EditLockGroupBaseActivity owner;

    public EditLockGroupContextListener(EditLockGroupBaseActivity owner) {
        this.owner = owner;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public void onContextAvailable(Context context) {
        this.owner.injectActivity();
    }
}
