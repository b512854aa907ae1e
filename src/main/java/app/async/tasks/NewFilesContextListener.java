/*
 * Context-available callback that triggers NewFilesBase.injectActivity when the activity's context
 * becomes ready, so injection happens before later setup.
 */
package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class NewFilesContextListener implements OnContextAvailableListener {
   public final NewFilesBase activity;

   public NewFilesContextListener(NewFilesBase activity) {
      this.activity = activity;
   }

   @Override
   public void onContextAvailable(Context context) {
      this.activity.injectActivity();
   }
}
