/*
 * Root base for Hilt activity injection. The constructor registers a listener that calls
 * injectActivity when a context becomes available. injectActivity asks the lazily created
 * component to inject this object as a BaseActivity. The default ViewModel factory is wrapped by
 * Hilt's activity factory. componentManager is created on the first generatedComponent call and
 * reused by every later call.
 */
package app.async.tasks;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableAppCompatActivity extends AppCompatActivity implements GeneratedComponentManager {
   /**
    * volatile lets the unlocked null check in generatedComponent see a manager created on another
    * thread.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock;
   public boolean injected = false;

   public InjectableAppCompatActivity() {
      this.componentLock = new Object();
      this.addOnContextAvailableListener(new InjectableActivityContextListener(this));
   }

   public void injectActivity() {
      if (!this.injected) {
         this.injected = true;
         ((BaseActivityInjector)this.generatedComponent()).injectBaseActivity((BaseActivity)this);
      }

   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      // lazily create the component manager with double-checked locking
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }
}
