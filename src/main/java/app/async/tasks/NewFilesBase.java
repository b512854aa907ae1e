package app.async.tasks;

import landatro.device.manager.activity.NewFilesActivity;

public abstract class NewFilesBase extends BaseActivity {
   public boolean injected = false;

   public NewFilesBase() {
      this.addOnContextAvailableListener(new NewFilesContextListener(this));
   }

   @Override
   public void injectActivity() {
      if (!this.injected) {
         // injected limits injection to one run; the cast requires a NewFilesActivity instance.
         this.injected = true;
         ((NewFilesInjector)this.generatedComponent()).injectNewFiles((NewFilesActivity)this);
      }

   }
}
