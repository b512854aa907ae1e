/*
 * Supplies Hilt injection for AppStatsFragment through the generated AppStatsFragmentInjector
 * component. getContext returns a cached FragmentComponentManager wrapper, and every layout
 * inflater is rewrapped with that manager. Either onAttach overload builds the wrapper first and
 * then injects. The injected flag lets only the first inject call do any work.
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

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableFragmentBase extends BaseFragment {

    /**
     * Cached once and not reset in this class, so later getContext calls return the wrapper around
     * the first attached context.
     */
    public ContextWrapper contextWrapper;
    public boolean injected = false;

    /**
     * Only the first call reads super.getContext(), and later calls return the cached wrapper
     * unchanged.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context base = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(base, this);
        }
    }

    @Override
    public Context getContext() {
        // Returns null while detached, rather than wrapping a null base.
        if (super.getContext() == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the supplied inflater anew, separately from contextWrapper, so inflated
        // views resolve against the component context.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void inject() {
        // inject is reached from both onAttach overloads, and this flag keeps repeated calls from
        // injecting again.
        if (!injected) {
            injected = true;
            ((AppStatsFragmentInjector) generatedComponent()).inject((AppStatsFragment) this);
        }
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before ensureContextWrapper runs, so a first attach sees null and passes the check
        // below.
        ContextWrapper wrapper = contextWrapper;
        // Re-attaching fails unless FragmentComponentManager.b of the existing wrapper is this activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
