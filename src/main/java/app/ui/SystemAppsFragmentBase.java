/*
 * Base fragment for SystemAppsFragment that wraps the host context in a Hilt component context and
 * injects dependencies once on attach. getContext and onGetLayoutInflater both return wrapped
 * contexts, so lookups from this fragment and its views go through its component. inject casts
 * generatedComponent to SystemAppsFragmentInjector and this to SystemAppsFragment, so the concrete
 * class must be a SystemAppsFragment.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class SystemAppsFragmentBase extends BaseFragment {

    // Returns the Hilt component context wrapper once a host context exists.
    @Override
    public Context getContext() {
        // Null whenever the host context is gone: before the first attach and after detach.
        if (super.getContext() == null) {
            return null;
        }
        // The wrapper is built lazily the first time a host context is seen, then reused on later
        // calls.
        ensureContextWrapper();
        return componentContextWrapper;
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // The platform's onAttach(Context) also calls onAttach(Activity) when the host is an
        // activity, so both overrides run for one attach.
        super.onAttach(context);
        ensureContextWrapper();
        // The repeat call in one attach does nothing, because isInjected is already true.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context so views inflated here resolve through this fragment's
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper is never cleared on detach, so attaching to a second activity would reuse a
        // wrapper tied to the first; this check throws IllegalStateException instead.
        Preconditions.checkState(
                componentContextWrapper == null
                        || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        inject();
    }

    private void ensureContextWrapper() {
        // Built from super.getContext, the raw host context, so the wrapper never wraps itself.
        if (componentContextWrapper == null) {
            Context context = super.getContext();
            componentContextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public void inject() {
        // Set before the call, so injection that re-enters this method does not run twice.
        if (!isInjected) {
            isInjected = true;
            ((SystemAppsFragmentInjector) generatedComponent())
                    .inject((SystemAppsFragment) this);
        }
    }

    public ContextWrapper componentContextWrapper;
    public boolean isInjected = false;
}
