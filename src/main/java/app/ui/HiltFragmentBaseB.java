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

import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.monitor.data.CoroutineUtils;

import h.a.a.c.c.f_2;
import h.a.b.b;

/**
 * Base fragment that wraps its context for Hilt and injects a ContactListFragment on attach.
 */
public abstract class HiltFragmentBaseB extends Fragment implements b {

    public ContextWrapper componentContextWrapper;
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object v() {
        // Double-checked creation under componentLock. The volatile field makes the built manager
        // visible to other threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.v();
    }

    @Override
    public Context getContext() {
        // Returns null only while neither a host context nor a wrapper exists; after that the
        // wrapper is returned.
        if (super.getContext() == null && componentContextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return componentContextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CoroutineUtils.wrapFactory(this, super.getDefaultViewModelProviderFactory());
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
        // Inflating through a wrapped context lets inflated views reach this fragment's component.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(chainResult, this));
    }

    public final void initContextWrapper() {
        if (componentContextWrapper == null) {
            componentContextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
        }
    }

    public void injectIfNeeded() {
        // Both onAttach overloads call this method, and the flag limits injection to a single run.
        if (!injected) {
            injected = true;
            ((FragmentInjector) v()).inject((ContactListFragment) this);
        }
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper newContextAware = componentContextWrapper;
        // Rejects attaching to a different activity than the one the existing wrapper was built
        // on, as happens with a retained fragment.
        CoroutineUtils.checkState(
                newContextAware == null || f_2.b(newContextAware) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }
}
