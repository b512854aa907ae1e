/*
 * Injects a service's members once in onCreate through a component from generatedComponent, which
 * lazily builds a single ServiceComponentManager under lock. Injection runs before super.onCreate,
 * so subclass code after its own super call already sees injected members.
 */
package app.applock;

import android.app.Service;

import androidx.annotation.CallSuper;

import landatro.device.manager.applock.AppCheckService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseAppCheckService extends Service
        implements GeneratedComponentManager<Object>
{
    public BaseAppCheckService()
    {
        super();
        lock = new Object();
        injected = false;
    }

    @CallSuper
    @Override
    public void onCreate()
    {
        if (!injected)
        {
            // The flag is set before the injection call, so a second onCreate on this instance
            // skips injection even if the first attempt threw.
            injected = true;
            ((AppCheckServiceInjector) generatedComponent()).injectAppCheckService((AppCheckService) this);
        }

        super.onCreate();
    }

    @Override
    public final Object generatedComponent()
    {
        if (component == null)
        {
            synchronized (lock)
            {
                // Rechecked inside the lock so two threads racing past the outer null check create
                // only one manager.
                if (component == null)
                {
                    component = new ServiceComponentManager(this);
                }
            }
        }

        return component.generatedComponent();
    }

    /**
     * Lazily created manager providing the injector component.
     */
    public volatile ServiceComponentManager component;

    /**
     * Guards the lazy creation of {@link #component}.
     */
    public final Object lock;

    /**
     * Whether the members of this service have been injected already.
     */
    public boolean injected;
}
