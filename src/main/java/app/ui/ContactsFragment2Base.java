/*
 * Gives a fragment its Hilt wiring: a component manager created lazily on first request, a context
 * wrapper built from the host context, and a single injection that casts the generated component
 * to ContactsFragment2Injector and passes this fragment in as a ContactsFragment2. getContext and
 * both attach overrides share ensureContextWrapper, so one wrapper is reused for the fragment's
 * lifetime. onGetLayoutInflater rewraps the framework inflater through FragmentComponentManager.
 * Hilt's fragment factory wraps the default ViewModel factory. A second attach to a different
 * activity is rejected.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ContactsFragment2Base extends Fragment implements GeneratedComponentManager {

    /**
     * A wrapper context for the component manager.
     */
    @Nullable
    public ContextWrapper contextWrapper;

    /**
     * Flipped before inject is called, so only the first attach override to run injects; a
     * throwing inject leaves it true and is not tried again.
     */
    public boolean injected = false;

    /**
     * Volatile so the unlocked null check in generatedComponent never sees a half-built manager
     * from another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();


    @Override
    @Nullable
    public Context getContext() {
        // Null whenever the host context is gone: before the first attach and after detach.
        if (super.getContext() == null) {
            return null;
        }
        // Creates the wrapper on the first non-null call and keeps it; later calls, including
        // after a reattach, return that same object.
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }



    @Override
    @CallSuper
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }



    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }




    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the lock is taken only while the manager is still missing, and
        // the inner check keeps a second thread from replacing one already made.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }


    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }


    public void injectOnce() {
        if (!injected) {
            injected = true;
            ((ContactsFragment2Injector) generatedComponent()).inject((ContactsFragment2) this);
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The fragment must not be attached again to a different activity
        boolean isAttachedToDifferentContext =
                contextWrapper != null
                        && FragmentComponentManager.findActivity(contextWrapper) != activity;
        // Passes when no wrapper exists yet, or when the existing wrapper resolves to this same
        // activity; a different activity throws IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || (!isAttachedToDifferentContext),
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

}
