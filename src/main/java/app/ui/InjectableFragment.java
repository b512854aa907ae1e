/*
 * Base fragment that ties a Hilt component to the fragment lifecycle. On attach it wraps the host
 * context in a component context once and runs member injection a single time. Injection casts the
 * generated component to BaseFragmentInjector and this fragment to BaseFragment, so concrete
 * subclasses must be BaseFragment instances. getContext and onGetLayoutInflater hand out the
 * wrapped context, and the default ViewModel factory goes through Hilt's fragment factory. The
 * component manager is built lazily, under a lock, on the first generatedComponent call.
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
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableFragment extends Fragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * Marked volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Keeps injection to one run even though both onAttach overloads call inject.
     */
    public boolean injected = false;

    @Override
    public Context getContext() {
        // Null whenever the host context is gone: before the first attach and after detach.
        if (super.getContext() != null) {
            ensureComponentContext();
            return componentContext;
        } else {
            return null;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // If a wrapper already exists, it must belong to the same activity; re-attaching to a
        // different activity fails here instead of reusing a stale wrapper.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater so that views inflated by this fragment get the component context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    public InjectableFragment() {
    }

    public InjectableFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids locking once the manager exists; the second check, under the
        // lock, stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureComponentContext() {
        // The wrapper is built once, from the raw host context, so this must only run while the
        // fragment is attached; later calls reuse it.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    public void inject() {
        if (!injected) {
            // The flag is set before the call, so a re-entrant inject during injection does
            // nothing.
            injected = true;
            ((BaseFragmentInjector) generatedComponent()).inject((BaseFragment) this);
        }
    }
}
