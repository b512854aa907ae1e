/*
 * Injects an accessibility service's members once in onCreate, before super.onCreate runs, using a
 * component from generatedComponent. That component comes from one ServiceComponentManager,
 * created on the first generatedComponent call and kept in the volatile field component.
 */
package app.applock;

import android.accessibilityservice.AccessibilityService;

import androidx.annotation.CallSuper;

import landatro.device.manager.applock.MyAccessibilityService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseMyAccessibilityService extends AccessibilityService
        implements GeneratedComponentManager<Object>
{
    public BaseMyAccessibilityService()
    {
        super();
        injected = false;
        lock = new Object();
        return;
    }

    @CallSuper
    @Override
    public void onCreate()
    {
        if (!injected)
        {
            // The flag is set before injecting, so later onCreate calls on this instance do
            // nothing here. The cast requires the concrete service to be MyAccessibilityService.
            injected = true;
            ((MyAccessibilityServiceInjector) generatedComponent()).injectService((MyAccessibilityService)this);
        }

        super.onCreate();
        return;
    }

    @Override
    public final Object generatedComponent()
    {
        if (component == null)
        {
            synchronized(lock)
            {
                // A second null check under lock keeps racing callers from each building a
                // manager.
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
