/*
 * Base fragment that wraps the host context in a Hilt component context and injects dependencies
 * once on attach. getContext and onGetLayoutInflater both hand out wrapped contexts, so code and
 * views using them go through this fragment's component. inject casts generatedComponent to
 * ScreenTimeFragmentInjector and this to ScreenTimeFragment, so the concrete fragment must be a
 * ScreenTimeFragment.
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

public abstract class InjectableBaseFragment extends BaseFragment {

    // Returns the Hilt component context wrapper once a host context exists.
    @Override
    public Context getContext() {
        // Null whenever the host context is gone: before the first attach and after detach.
        if (super.getContext() == null) {
            return null;
        }
        // The wrapper is built lazily on the first call that finds a host context, then reused.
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
        // The second call in one attach does nothing, because isInjected is already true.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context so views inflated for this fragment resolve through its
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper is never cleared on detach, so reattaching to a different activity would reuse
        // the old one; this check throws IllegalStateException instead.
        Preconditions.checkState(
                componentContextWrapper == null
                        || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        inject();
    }

    private void ensureContextWrapper() {
        // Built from the raw host context, reached through super.getContext, so it never wraps an
        // already wrapped context.
        if (componentContextWrapper == null) {
            Context context = super.getContext();
            componentContextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public void inject() {
        // Set before the call, so an injection that re-enters this method does not inject again.
        if (!isInjected) {
            isInjected = true;
            ((ScreenTimeFragmentInjector) generatedComponent())
                    .inject((ScreenTimeFragment) this);
        }
    }

    public ContextWrapper componentContextWrapper;
    public boolean isInjected = false;
}
