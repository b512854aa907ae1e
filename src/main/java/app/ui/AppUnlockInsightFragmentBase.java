/*
 * Supplies Hilt injection for AppUnlockInsightFragment. It hands out a FragmentComponentManager
 * context wrapper from getContext and wraps every layout inflater the same way. It injects through
 * the generated AppUnlockInsightFragmentInjector component. Both onAttach overloads build the
 * cached wrapper and then call inject, and the injected flag limits injection to one call per
 * instance. The cached contextWrapper is shared by getContext and the activity re-attach check.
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

public abstract class AppUnlockInsightFragmentBase extends BaseFragment {

    /**
     * Built on first need and never cleared here, so it stays bound to the context of the first
     * attach.
     */
    public ContextWrapper contextWrapper;
    public boolean injected = false;

    /**
     * Lazy: super.getContext() is read only on the first call, and later calls reuse the cached
     * wrapper.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context base = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(base, this);
        }
    }

    @Override
    public Context getContext() {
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
        // A new wrapper is made for each inflater rather than reusing contextWrapper, so views
        // inflated by this fragment get the component context.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void inject() {
        // Both onAttach overloads reach this method, so without the flag one attach could inject
        // twice.
        if (!injected) {
            injected = true;
            ((AppUnlockInsightFragmentInjector) generatedComponent()).inject((AppUnlockInsightFragment) this);
        }
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The snapshot is taken before ensureContextWrapper runs, so on a first attach it is null
        // and the check passes.
        ContextWrapper wrapper = contextWrapper;
        // A second attach fails unless FragmentComponentManager.findActivity(wrapper) is this same activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
