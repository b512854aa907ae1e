package app.async.tasks;

import landatro.device.manager.activity.Specific_App_Permission;

/**
 * Hook that SpecificAppPermissionBase obtains by casting its generated component.
 */
public interface SpecificAppPermissionInjector {
   void injectSpecificAppPermission(Specific_App_Permission activity);
}
