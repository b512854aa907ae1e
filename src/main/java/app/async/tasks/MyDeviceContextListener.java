/*
 * Context-available callback that triggers MyDeviceBase.injectActivity when the activity's context
 * becomes ready, so injection happens before later setup.
 */
package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class MyDeviceContextListener implements OnContextAvailableListener {
   public final MyDeviceBase activity;

   public MyDeviceContextListener(MyDeviceBase activity) {
      this.activity = activity;
   }

   @Override
   public void onContextAvailable(Context context) {
      this.activity.injectActivity();
   }
}
