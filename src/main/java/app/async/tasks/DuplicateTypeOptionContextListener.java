package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Relays the context-available event to the host's injectActivity, so injection happens when the
 * activity gets its Context during creation.
 */
public class DuplicateTypeOptionContextListener implements OnContextAvailableListener {
    public final DuplicateTypeOptionHost target;

    public DuplicateTypeOptionContextListener(DuplicateTypeOptionHost target) {
        this.target = target;
    }

    @Override
    public void onContextAvailable(Context context) {
        this.target.injectActivity();
    }
}
