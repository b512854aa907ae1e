package app.async.tasks;

import landatro.device.manager.activity.FileLogsActivity;

public abstract class FileLogsBase extends BaseActivity {
   public boolean injected14 = false;

   public FileLogsBase() {
      this.addOnContextAvailableListener(new FileLogsContextListener(this));
   }

   @Override
   public void injectActivity() {
      if (!this.injected14) {
         // injected14 limits injection to one run; the cast requires a FileLogsActivity instance.
         this.injected14 = true;
         ((FileLogsInjector)this.generatedComponent()).inject((FileLogsActivity)this);
      }

   }
}
