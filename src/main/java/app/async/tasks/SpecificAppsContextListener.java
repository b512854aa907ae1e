/*
 * Context-available callback that triggers SpecificCategoryAppsBase.injectActivity when the
 * activity's context becomes ready; repeated calls are ignored by that method's flag.
 */
package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class SpecificAppsContextListener implements OnContextAvailableListener {
   public final SpecificCategoryAppsBase activity;

   public SpecificAppsContextListener(SpecificCategoryAppsBase activity) {
      this.activity = activity;
   }

   @Override
   public void onContextAvailable(Context context) {
      this.activity.injectActivity();
   }
}
