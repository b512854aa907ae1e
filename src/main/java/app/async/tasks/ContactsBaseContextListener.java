package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Runs the owner's injection once the activity has a context available.
 */
public class ContactsBaseContextListener implements OnContextAvailableListener {
    public final ApplicationSubFolderBase owner;

    public ContactsBaseContextListener(ApplicationSubFolderBase applicationSubFolderBase) {
       owner = applicationSubFolderBase;
    }

    @Override
    public void onContextAvailable(Context context) {
        owner.injectActivity();
    }
}
