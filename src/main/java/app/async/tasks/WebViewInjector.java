package app.async.tasks;

import landatro.device.manager.activity.WebViewActivity;

/**
 * Declares a single method that injects dependencies into a WebViewActivity.
 */
public interface WebViewInjector {
   void injectWebView(WebViewActivity activity);
}
