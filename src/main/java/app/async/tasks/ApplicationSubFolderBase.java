/*
 * Base for ApplicationSubFolderActivity whose constructor registers a context-available listener;
 * injectActivity then injects once through ApplicationSubFolderInjector, and the cast fails unless
 * this is an ApplicationSubFolderActivity.
 */
package app.async.tasks;

import landatro.device.manager.activity.ApplicationSubFolderActivity;

public abstract class ApplicationSubFolderBase extends BaseActivity {
   public boolean injected = false;

   public ApplicationSubFolderBase() {
      this.addOnContextAvailableListener(new ApplicationSubFolderContextListener(this));
   }

   @Override
   public void injectActivity() {
      if (!this.injected) {
         this.injected = true;
         ((ApplicationSubFolderInjector)this.generatedComponent()).inject((ApplicationSubFolderActivity)this);
      }

   }
}
