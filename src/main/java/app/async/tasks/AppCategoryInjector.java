/*
 * Declares a single inject method taking an AppCategoryActivity instance.
 */
package app.async.tasks;

import landatro.device.manager.activity.AppCategoryActivity;

public interface AppCategoryInjector {
    void inject(AppCategoryActivity activity);
}
