/*
 * Base for DuplicateFilesFragment that lazily wraps the host context through
 * FragmentComponentManager and hands out that one wrapper from getContext once a host context
 * exists. Each onAttach overload creates the wrapper before calling inject. inject casts
 * generatedComponent() to DuplicateFilesFragmentInjector and injects this fragment, guarded by a
 * flag so it runs at most once. onGetLayoutInflater wraps the inflater as well.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class DuplicateFilesFragmentBase extends BaseFragment {

    /**
     * Kept for the fragment's lifetime once created and compared against the activity on later
     * attaches.
     */
    public ContextWrapper contextWrapper;
    /**
     * Flipped before injecting, so repeated attach callbacks never inject twice.
     */
    public boolean injected = false;

    private void createContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public Context getContext() {
        // Null whenever the host context is gone: before the first attach and after detach.
        if (super.getContext() == null) {
            return null;
        }
        createContextWrapper();
        return contextWrapper;
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        createContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a fresh wrapper from the superclass inflater each time, separate from
        // contextWrapper.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes when no wrapper exists yet or when the existing one belongs to the activity now
        // attaching.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createContextWrapper();
        inject();
    }

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((DuplicateFilesFragmentInjector) generatedComponent()).inject((DuplicateFilesFragment) this);
        }
    }
}
