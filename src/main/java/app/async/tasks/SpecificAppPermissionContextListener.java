/*
 * Context-available callback that calls SpecificAppPermissionBase.injectActivity once the
 * activity's context is ready; that method's injected flag makes repeated calls do nothing.
 */
package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class SpecificAppPermissionContextListener implements OnContextAvailableListener {
   public final SpecificAppPermissionBase activity;

   public SpecificAppPermissionContextListener(SpecificAppPermissionBase activity) {
      this.activity = activity;
   }

   @Override
   public void onContextAvailable(Context context) {
      this.activity.injectActivity();
   }
}
