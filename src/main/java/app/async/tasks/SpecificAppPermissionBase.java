/*
 * Base for Specific_App_Permission whose constructor registers a context-available listener;
 * injectActivity then injects once through SpecificAppPermissionInjector, and the cast requires a
 * Specific_App_Permission instance.
 */
package app.async.tasks;

import landatro.device.manager.activity.Specific_App_Permission;

public abstract class SpecificAppPermissionBase extends BaseActivity {
   public boolean injected = false;

   public SpecificAppPermissionBase() {
      this.addOnContextAvailableListener(new SpecificAppPermissionContextListener(this));
   }

   @Override
   public void injectActivity() {
      if (!this.injected) {
         this.injected = true;
         ((SpecificAppPermissionInjector)this.generatedComponent()).injectSpecificAppPermission((Specific_App_Permission)this);
      }

   }
}
