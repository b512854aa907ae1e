/*
 * Forwards the androidx context-available callback to its ApplicationSubFolderBase owner, which
 * then runs injectActivity during the activity's onCreate.
 */
package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class ApplicationSubFolderContextListener implements OnContextAvailableListener {
    public final ApplicationSubFolderBase owner;

    public ApplicationSubFolderContextListener(ApplicationSubFolderBase applicationSubFolderBase) {
       owner = applicationSubFolderBase;
    }

    @Override
    public void onContextAvailable(Context context) {
        owner.injectActivity();
    }
}
