package app.async.tasks;

import landatro.device.manager.activity.SpecificCategoryApps;

/**
 * One-method hook; SpecificCategoryAppsBase casts its generated component to this type.
 */
public interface SpecificAppsInjector {
   void injectSpecificApps(SpecificCategoryApps activity);
}
