/*
 * Context-available callback that triggers WebViewBase.injectActivity when the activity's context
 * becomes ready, so injection happens before later setup.
 */
package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class WebViewContextListener implements OnContextAvailableListener {
   public final WebViewBase activity;

   public WebViewContextListener(WebViewBase activity) {
      this.activity = activity;
   }

   @Override
   public void onContextAvailable(Context context) {
      this.activity.injectActivity();
   }
}
