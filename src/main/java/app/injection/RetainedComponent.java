package app.injection;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;

/**
 * The component that outlives configuration changes of one activity. Hilt's
 * ActivityRetainedComponentManager keeps it in a ViewModel and builds each activity component from
 * it. Its lifecycle is the one Hilt clears when that ViewModel is cleared.
 */
public final class RetainedComponent extends ServiceBindings {

    final AppComponent app;

    /** Hilt's own lifecycle class is package-private, so it is made through its factory. */
    private final Object lifecycle = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

    RetainedComponent(AppComponent app) {
        this.app = app;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentImpl.Builder(app, this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) lifecycle;
    }
}
