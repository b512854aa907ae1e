/*
 * Bridges the androidx context-available callback to ApplicationFolderBaseActivity: once the
 * activity's context exists, it asks the owning activity to run its one-time injection.
 */
package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class ApplicationFolderActivityContextListener implements OnContextAvailableListener {

    public final ApplicationFolderBaseActivity owner;

    public ApplicationFolderActivityContextListener(ApplicationFolderBaseActivity owner) {
        this.owner = owner;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public void onContextAvailable(Context ctx) {
        owner.injectActivity();
    }

}
