package app.async.tasks;

import landatro.device.manager.activity.MyDeviceActivity;

public abstract class MyDeviceBase extends BaseActivity {
   public boolean injected82 = false;

   public MyDeviceBase() {
      this.addOnContextAvailableListener(new MyDeviceContextListener(this));
   }

   @Override
   public void injectActivity() {
      // injected82 stops a second injection; only a MyDeviceActivity instance passes the cast.
      if (!this.injected82) {
         this.injected82 = true;
         ((MyDeviceInjector)this.generatedComponent()).inject((MyDeviceActivity)this);
      }

   }
}
