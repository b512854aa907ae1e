/*
 * Takes a generated password string and passes it, with the activity, to the activity's static
 * copyPasswordAndExit.
 */
package app.passmanager.backup;

import android.os.Build;

import landatro.device.manager.passmanager.GeneratePasswordActivity;

import app.callback.ResultCallback;

public final class GeneratePasswordCallback implements ResultCallback<String> {
   public final GeneratePasswordActivity activity;

   public GeneratePasswordCallback(GeneratePasswordActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onResult(String result) {
      String data = (String) result;
      // Below API 26 the result is dropped and nothing is copied.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         GeneratePasswordActivity.copyPasswordAndExit(this.activity, data);
      }

   }
}
