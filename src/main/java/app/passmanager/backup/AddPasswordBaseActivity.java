/*
 * Base for the add-password screen that defers its dependency injection until a context exists:
 * the constructor registers a listener, and that listener calls injectActivity, which casts the
 * component and injects this activity.
 */
package app.passmanager.backup;

import landatro.device.manager.passmanager.AddPasswordActivity;

import app.async.tasks.BaseActivity;

public abstract class AddPasswordBaseActivity extends BaseActivity {
   /**
    * Set to true before the component call and never reset, so any later context callback returns
    * without injecting again.
    */
   public boolean injected = false;

   public AddPasswordBaseActivity() {
      this.addOnContextAvailableListener(new AddPasswordContextListener(this));
   }

   // Runs the injection only once, on the first available context.
   @Override
   public void injectActivity() {
      if (!this.injected) {
         this.injected = true;
         ((AddPasswordInjector) this.generatedComponent()).injectAddPassword((AddPasswordActivity) this);
      }

   }
}
