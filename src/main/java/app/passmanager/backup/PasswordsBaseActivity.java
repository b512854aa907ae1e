/*
 * Base for the password list screen that registers a context listener in its constructor; the
 * listener calls injectActivity, which injects through injectPasswords only while
 * passwordsInjected is still false.
 */
package app.passmanager.backup;

import landatro.device.manager.passmanager.BasePasswordActivity;
import landatro.device.manager.passmanager.PasswordsActivity;

public abstract class PasswordsBaseActivity extends BasePasswordActivity {
   public boolean passwordsInjected = false;

   public PasswordsBaseActivity() {
      this.addOnContextAvailableListener(new PasswordsContextListener(this));
   }

   @Override
   public void injectActivity() {
      if (!this.passwordsInjected) {
         this.passwordsInjected = true;
         ((PasswordsInjector) this.generatedComponent()).injectPasswords((PasswordsActivity) this);
      }

   }
}
