package app.async.tasks;

import landatro.device.manager.activity.WhatsSpecificCategoryActivity;

public abstract class WhatsSpecificCategoryBase extends BaseActivity {
   public boolean injected38 = false;

   public WhatsSpecificCategoryBase() {
      this.addOnContextAvailableListener(new WhatsSpecificContextListener(this));
   }

   @Override
   public void injectActivity() {
      if (!this.injected38) {
         // Runs once per instance; the cast fails unless the concrete class is
         // WhatsSpecificCategoryActivity.
         this.injected38 = true;
         ((WhatsSpecificCategoryInjector)this.generatedComponent()).injectWhatsSpecificCategory((WhatsSpecificCategoryActivity)this);
      }

   }
}
