package app.async.tasks;

import landatro.device.manager.activity.FileLogsActivity;

public abstract class FileLogsBase extends BaseActivity {
   public boolean injected = false;

   public FileLogsBase() {
      this.addOnContextAvailableListener(new FileLogsContextListener(this));
   }

   @Override
   public void injectActivity() {
      if (!this.injected) {
         // injected limits injection to one run; the cast requires a FileLogsActivity instance.
         this.injected = true;
         ((FileLogsInjector)this.generatedComponent()).inject((FileLogsActivity)this);
      }

   }
}
