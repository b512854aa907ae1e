package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Forwards the context-available callback to the host's injectActivity. Injection therefore runs
 * once the activity has a Context during its creation, not at construction.
 */
public class AppSpecificCategoryContextListener implements OnContextAvailableListener {
    public final AppSpecificCategoryHost target;

    public AppSpecificCategoryContextListener(AppSpecificCategoryHost target) {
        this.target = target;
    }

    @Override
    public void onContextAvailable(Context context) {
        this.target.injectActivity();
    }
}
