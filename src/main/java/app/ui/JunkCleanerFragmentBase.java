/*
 * Prepares a JunkCleanerFragment for Hilt injection. When attached, it builds and caches a wrapper
 * around the host context, then passes itself to the generated component's
 * JunkCleanerFragmentInjector.inject once per instance. getContext returns the cached wrapper, and
 * each layout inflater is built over a new wrapper, so lookups through either reach the fragment's
 * component. Attaching again to the same activity does nothing new; attaching to a different one
 * fails the state check.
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

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base class to inject Fragment dependencies.
 */
public abstract class JunkCleanerFragmentBase extends BaseFragment{
    /**
     * Created from the host context on first need and reused afterwards.
     */
    public ContextWrapper contextWrapper;

    /**
     * Guards inject, which both onAttach overloads call.
     */
    public boolean injected = false;

    @Override
    public void inject() {
        if (!injected) {
            // Casting this to JunkCleanerFragment fails at runtime for any other subclass.
            injected = true;
            ((JunkCleanerFragmentInjector)generatedComponent()).inject((JunkCleanerFragment) this);
        }
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    /**
     * Null whenever the host context is gone: before the first attach and after detach.
     */
    @Override
    public @Nullable Context getContext() {
        if (super.getContext() == null) {
            return null;
        }
        // Lazy creation means a call arriving before onAttach's own setup still returns the
        // wrapper.
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public @NonNull LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Not cached: every inflater gets its own wrapper.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @CallSuper @MainThread @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Because the wrapper is cached, reuse with a new activity would leave it tied to the old
        // one, so the check throws instead.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
