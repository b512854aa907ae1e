/*
 * Gives the tools fragment Hilt injection. Its context and layout inflater are wrapped by
 * FragmentComponentManager so lookups go through the fragment component. contextWrapper is created
 * lazily from the host context and then reused, and injected limits field injection to one call.
 * Both onAttach overloads wrap the context first and then inject. The Activity overload also
 * checks that the fragment is not reattached to a different activity.
 */
package app.tools.antitheft;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import landatro.device.manager.ui.tools.ToolsFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.ui.BaseFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class ToolsFragmentBase extends BaseFragment {
    public ContextWrapper contextWrapper;
    public boolean injected = false;

    /**
     * Builds the wrapper only once, from the host context current at that moment; later calls
     * reuse it.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public Context getContext() {
        // Returns null whenever the host context is gone, so a detached fragment reports no
        // context.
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
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the freshly built inflater rather than reusing contextWrapper, so
        // inflated views also receive a component-aware context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void inject() {
        // The flag is set before the component call, so a second attach does not inject again.
        if (!injected) {
            injected = true;
            ((ToolsFragmentInjector) generatedComponent()).inject(((ToolsFragment) ToolsFragmentBase.this));
        }
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // True on the first attach, when no wrapper exists. Otherwise FragmentComponentManager.findActivity(wrapper) must equal
        // the new activity.
        boolean isSameActivity = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        Preconditions.checkState(
                isSameActivity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
