/*
 * Gives a Fragment subclass Hilt injection. A lazily built FragmentComponentManager supplies the
 * component, and the fragment's context and layout inflater are both wrapped so that lookups
 * through them reach that component. On attach, the context wrapper is created once and the
 * fragment is injected once. The injected flag lets both onAttach overloads run without injecting
 * twice. The subclass must really be an AppListFragment, because injectIfNeeded casts this to that
 * type.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base fragment that wraps its context for Hilt and injects an AppListFragment on attach.
 */
public abstract class AppListFragmentBase extends Fragment implements GeneratedComponentManager {

    public ContextWrapper componentContextWrapper;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager;
     * componentLock guards its one-time creation.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null whenever the host context is gone: before the first attach and after detach.
        if (super.getContext() == null) {
            return null;
        }
        initContextWrapper();
        return componentContextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so ViewModels requested through this fragment can be supplied
        // from the Hilt component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater chainResult = super.onGetLayoutInflater(bundle);
        // Views inflated with the returned inflater get a context tied to this fragment's
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(chainResult, this));
    }

    public final void initContextWrapper() {
        if (componentContextWrapper == null) {
            // Built from the host context on first need and kept while non-null, so getContext
            // returns the same wrapper on every call.
            componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void injectIfNeeded() {
        if (!injected) {
            // Set before the inject call, so a throwing inject is not attempted a second time.
            injected = true;
            ((AppListFragmentInjector) generatedComponent()).inject((AppListFragment) this);
        }
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper newContextAware = componentContextWrapper;
        // Fails if a wrapper already exists for a different activity, which happens when the same
        // fragment instance is attached to a new host.
        Preconditions.checkState(
                newContextAware == null || FragmentComponentManager.findActivity(newContextAware) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }
}
