/*
 * Forwards the androidx context-available event to its SpecificAccountContactsBaseActivity owner,
 * whose injectActivity then runs its one-time injection during onCreate.
 */
package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class SpecificAccountContactsContextListener implements OnContextAvailableListener {

    public final SpecificAccountContactsBaseActivity owner;

    public SpecificAccountContactsContextListener(SpecificAccountContactsBaseActivity owner) {
        this.owner = owner;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public void onContextAvailable(Context ctx) {
        owner.injectActivity();
    }

}
