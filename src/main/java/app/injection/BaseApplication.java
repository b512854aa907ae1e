package app.injection;

import androidx.annotation.CallSuper;
import androidx.multidex.MultiDexApplication;

import landatro.device.manager.application.AppController;

import h.a.a.c.c.d_2;
import h.a.a.c.c.e_2;

public abstract class BaseApplication extends MultiDexApplication implements h.a.b.b {
    
    public final d_2 componentManager =
            new d_2(
                    new e_2() {
                    });
    
    /**
     * Dependencies are injected before super.onCreate() so that anything it starts already sees
     * them. The cast fails unless this instance is an AppController.
     */
    @CallSuper
    @Override
    public void onCreate() {
        ((AppInjector) v()).inject((AppController) this);
        super.onCreate();
    }
    
    @Override
    public final Object v() {
        return componentManager.v();
    }
}
