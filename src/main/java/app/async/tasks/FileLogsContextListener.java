/*
 * Context-available callback that triggers FileLogsBase.injectActivity when the activity's context
 * becomes ready, so injection happens before later setup.
 */
package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class FileLogsContextListener implements OnContextAvailableListener {
   public final FileLogsBase activity;

   public FileLogsContextListener(FileLogsBase activity) {
      this.activity = activity;
   }

   @Override
   public void onContextAvailable(Context context) {
      this.activity.injectActivity();
   }
}
