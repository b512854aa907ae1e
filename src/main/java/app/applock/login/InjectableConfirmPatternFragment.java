/*
 * Attaches a ConfirmPatternFragment to its dependency component. ensureContextWrapper creates the
 * fragment's ContextWrapper the first time it is needed, getContext returns it, and
 * onGetLayoutInflater wraps the supplied inflater as well. onAttach(Context) and
 * onAttach(Activity) each ensure the wrapper and call inject. inject sets injected before
 * delegating, so injection happens once.
 */
package app.applock.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import landatro.device.manager.applock.navigation_frags.ConfirmPatternFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import app.ui.BaseFragment;

public abstract class InjectableConfirmPatternFragment extends BaseFragment {
    public ContextWrapper contextWrapper;
    /**
     * Stays true for the life of the instance, so a fragment attached again later is not injected
     * again.
     */
    public boolean injected = false;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public Context getContext() {
        // Returns null while the fragment has no base context, so it never wraps null.
        if (super.getContext() == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // If the Activity overload already ran during super.onAttach, these two calls find the
        // work done and return.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater's context is wrapped with this fragment, so views inflated through it see
        // the wrapper.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            // The component must implement ConfirmPatternFragmentInjector and this object must be
            // a ConfirmPatternFragment, or the casts throw.
            ConfirmPatternFragmentInjector listener = (ConfirmPatternFragmentInjector) generatedComponent();
            listener.inject((ConfirmPatternFragment) this);
        }
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = contextWrapper;
        // Fails with IllegalStateException if the stored wrapper's activity differs from the one
        // now attaching.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
