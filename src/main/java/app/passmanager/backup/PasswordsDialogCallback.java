/*
 * Dialog button handler for the password list: the positive button opens the system screen for
 * choosing an autofill service, and the negative button does nothing.
 */
package app.passmanager.backup;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import landatro.device.manager.passmanager.PasswordsActivity;

import app.ui.dialog2.DialogButtonCallbacks;

public final class PasswordsDialogCallback implements DialogButtonCallbacks {
   public final PasswordsActivity activity;

   public PasswordsDialogCallback(PasswordsActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onPositive(DialogInterface dialogFragment) {
      // The package data Uri names the app offered as autofill provider; startActivity throws
      // ActivityNotFoundException if no activity handles this action.
      Intent intent = new Intent("android.settings.REQUEST_SET_AUTOFILL_SERVICE");
      intent.setData(Uri.parse("package:acme.device.manager.pro"));
      this.activity.startActivity(intent);
   }

   @Override
   public void onNegative(DialogInterface dialogFragment) {
   }
}
