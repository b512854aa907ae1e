package app.async.tasks;

import landatro.device.manager.activity.Specific_App_Permission;

/**
 * Hook that SpecificAppPermissionBase obtains by casting its generated component.
 */
public interface SpecificAppPermissionCallback {
   void onSpecificAppPermissionReady(Specific_App_Permission activity);
}
