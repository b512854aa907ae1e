package app.inject;

import android.content.Context;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * The applock fragment bases use this to check that a second attach comes from the same activity.
 */
public final class ComponentManager {

    private ComponentManager() {
    }

    /** Unwraps context wrappers until it reaches an activity or a context that is not a wrapper. */
    public static Context findActivity(Context context) {
        return FragmentComponentManager.findActivity(context);
    }
}
