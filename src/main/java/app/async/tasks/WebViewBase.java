package app.async.tasks;

import landatro.device.manager.activity.WebViewActivity;

public abstract class WebViewBase extends BaseActivity {
   public boolean injected = false;

   public WebViewBase() {
      this.addOnContextAvailableListener(new WebViewContextListener(this));
   }

   @Override
   public void injectActivity() {
      // Injection runs once only; generatedComponent() must implement WebViewInjector, otherwise
      // the cast throws.
      if (!this.injected) {
         this.injected = true;
         ((WebViewInjector)this.generatedComponent()).injectWebView((WebViewActivity)this);
      }

   }
}
