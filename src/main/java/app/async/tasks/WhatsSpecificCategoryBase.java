package app.async.tasks;

import landatro.device.manager.activity.WhatsSpecificCategoryActivity;

/**
 * Base for WhatsSpecificCategoryActivity whose constructor registers a context-available listener;
 * injectActivity then injects once through WhatsSpecificCategoryInjector, and the cast requires a
 * WhatsSpecificCategoryActivity instance.
 */
public abstract class WhatsSpecificCategoryBase extends BaseActivity {
   public boolean injected = false;

   public WhatsSpecificCategoryBase() {
      this.addOnContextAvailableListener(new WhatsSpecificContextListener(this));
   }

   @Override
   public void injectActivity() {
      if (!this.injected) {
         this.injected = true;
         ((WhatsSpecificCategoryInjector)this.generatedComponent()).injectWhatsSpecificCategory((WhatsSpecificCategoryActivity)this);
      }

   }
}
