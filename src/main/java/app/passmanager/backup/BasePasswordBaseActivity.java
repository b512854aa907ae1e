/*
 * Root for password screens that defers dependency injection until a context is available; a
 * listener added in the constructor calls injectActivity, which runs injectBasePassword once.
 */
package app.passmanager.backup;

import landatro.device.manager.passmanager.BasePasswordActivity;

import app.async.tasks.BaseActivity;

public abstract class BasePasswordBaseActivity extends BaseActivity {
   public boolean injected = false;

   public BasePasswordBaseActivity() {
      this.addOnContextAvailableListener(new BasePasswordContextListener(this));
   }

   @Override
   public void injectActivity() {
      if (!this.injected) {
         this.injected = true;
         ((BasePasswordInjector) this.generatedComponent()).injectBasePassword((BasePasswordActivity) this);
      }

   }
}
