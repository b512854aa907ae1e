package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Runs injection once the activity has a context. injectActivity ignores any repeat calls.
 */
public class ApplicationFolderContextListener2 implements OnContextAvailableListener {

    public final ApplicationFolderBaseActivity owner;

    public ApplicationFolderContextListener2(ApplicationFolderBaseActivity owner2) {
        owner = owner2;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public void onContextAvailable(Context ctx) {
        owner.injectActivity();
    }

}
