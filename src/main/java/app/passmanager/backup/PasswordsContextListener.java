/*
 * Relays the context-available event to the password list activity's injectActivity and ignores
 * the Context argument; the owner's flag makes repeated events harmless.
 */
package app.passmanager.backup;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class PasswordsContextListener implements OnContextAvailableListener {
   public final PasswordsBaseActivity owner;

   public PasswordsContextListener(PasswordsBaseActivity owner) {
      this.owner = owner;
   }

   @Override
   public void onContextAvailable(Context context) {
      this.owner.injectActivity();
   }
}
