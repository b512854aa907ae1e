/*
 * Runnable that calls the static WebViewActivity.loadContent on the held activity, so the load can
 * go to anything that accepts a Runnable.
 */
package app.async.tasks;

import landatro.device.manager.activity.WebViewActivity;

public class WebViewActivityRunnable implements Runnable {
   public final WebViewActivity activity;

   public WebViewActivityRunnable(WebViewActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      WebViewActivity.loadContent(this.activity);
   }
}
