package app.async.tasks;

import landatro.device.manager.activity.SpecificCategoryApps;

public abstract class SpecificCategoryAppsBase extends BaseActivity {
   public boolean injected = false;

   public SpecificCategoryAppsBase() {
      this.addOnContextAvailableListener(new SpecificAppsContextListener(this));
   }

   @Override
   public void injectActivity() {
      // injected makes repeat callbacks skip injection; this must be a SpecificCategoryApps
      // instance.
      if (!this.injected) {
         this.injected = true;
         ((SpecificAppsInjector)this.generatedComponent()).injectSpecificApps((SpecificCategoryApps)this);
      }

   }
}
