/*
 * Serves as the Hilt-style base for the application object, owning the manager that creates the
 * AppComponent. On startup it casts that component to AppInjector and injects the AppController
 * instance before the usual application startup runs.
 */
package app.injection;

import androidx.annotation.CallSuper;
import androidx.multidex.MultiDexApplication;

import landatro.device.manager.application.AppController;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

public abstract class BaseApplication extends MultiDexApplication implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    
    /**
     * ApplicationComponentManager calls the supplier on the first generatedComponent request and
     * hands back that same component afterwards.
     */
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(
                    new ComponentSupplier() {
                        @Override
                        public Object get() {
                            return new AppComponent(BaseApplication.this);
                        }
                    });
    
    @CallSuper
    @Override
    public void onCreate() {
        ((AppInjector) generatedComponent()).inject((AppController) this);
        // Injection comes first so fields on AppController are set before superclass startup runs.
        // The component must implement AppInjector and this object must be an AppController, or
        // the casts throw ClassCastException.
        super.onCreate();
    }
    
    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }
}
