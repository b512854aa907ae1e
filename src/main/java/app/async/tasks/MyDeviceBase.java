package app.async.tasks;

import landatro.device.manager.activity.MyDeviceActivity;

public abstract class MyDeviceBase extends BaseActivity {
   public boolean injected = false;

   public MyDeviceBase() {
      this.addOnContextAvailableListener(new MyDeviceContextListener(this));
   }

   @Override
   public void injectActivity() {
      // injected stops a second injection; only a MyDeviceActivity instance passes the cast.
      if (!this.injected) {
         this.injected = true;
         ((MyDeviceInjector)this.generatedComponent()).inject((MyDeviceActivity)this);
      }

   }
}
