/*
 * Base for FacebookMediaFilesActivity whose constructor registers a context-available listener;
 * injectActivity then injects once through FacebookMediaFilesInjector, and the cast requires a
 * FacebookMediaFilesActivity instance.
 */
package app.async.tasks;

import landatro.device.manager.activity.FacebookMediaFilesActivity;

public abstract class FacebookMediaFilesBase extends BaseActivity {
   public boolean injected = false;

   public FacebookMediaFilesBase() {
      this.addOnContextAvailableListener(new FacebookMediaContextListener(this));
   }

   @Override
   public void injectActivity() {
      if (!this.injected) {
         this.injected = true;
         ((FacebookMediaFilesInjector)this.generatedComponent()).injectFacebookMediaFiles((FacebookMediaFilesActivity)this);
      }

   }
}
