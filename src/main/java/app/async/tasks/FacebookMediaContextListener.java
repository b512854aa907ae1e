/*
 * Context-available callback for FacebookMediaFilesBase that calls injectActivity once the
 * activity's context is ready; that method's flag makes repeat calls do nothing.
 */
package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class FacebookMediaContextListener implements OnContextAvailableListener {
   public final FacebookMediaFilesBase activity;

   public FacebookMediaContextListener(FacebookMediaFilesBase activity) {
      this.activity = activity;
   }

   @Override
   public void onContextAvailable(Context context) {
      this.activity.injectActivity();
   }
}
