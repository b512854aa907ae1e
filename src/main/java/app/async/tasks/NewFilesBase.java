package app.async.tasks;

import landatro.device.manager.activity.NewFilesActivity;

public abstract class NewFilesBase extends BaseActivity {
   public boolean injected20 = false;

   public NewFilesBase() {
      this.addOnContextAvailableListener(new NewFilesContextListener(this));
   }

   @Override
   public void injectActivity() {
      if (!this.injected20) {
         // injected20 limits injection to one run; the cast requires a NewFilesActivity instance.
         this.injected20 = true;
         ((NewFilesInjector)this.generatedComponent()).injectNewFiles((NewFilesActivity)this);
      }

   }
}
