/*
 * Context-available callback that calls InjectableAppCompatActivity.injectActivity, or a subclass
 * override, as soon as the activity's context becomes ready.
 */
package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class InjectableActivityContextListener implements OnContextAvailableListener {
   public final InjectableAppCompatActivity activity;

   public InjectableActivityContextListener(InjectableAppCompatActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onContextAvailable(Context context) {
      this.activity.injectActivity();
   }
}
