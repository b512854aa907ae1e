/*
 * Adds a separately flagged injection step for the settings screen on top of BasePasswordActivity;
 * a listener registered in the constructor calls injectActivity, which runs injectPasswordSettings
 * once.
 */
package app.passmanager.backup;

import landatro.device.manager.passmanager.BasePasswordActivity;
import landatro.device.manager.passmanager.PasswordSettingsActivity;

public abstract class PasswordSettingsBaseActivity extends BasePasswordActivity {
   public boolean settingsInjected = false;

   public PasswordSettingsBaseActivity() {
      this.addOnContextAvailableListener(new PasswordSettingsContextListener(this));
   }

   @Override
   public void injectActivity() {
      if (!this.settingsInjected) {
         this.settingsInjected = true;
         ((PasswordSettingsInjector) this.generatedComponent()).injectPasswordSettings((PasswordSettingsActivity) this);
      }

   }
}
