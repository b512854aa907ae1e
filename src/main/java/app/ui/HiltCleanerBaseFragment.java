/*
 * Sets up Hilt injection for a fragment built on BaseFragment. On attach, it wraps the host
 * context once and then hands the fragment, as a JunkCleanerFragment, to the generated component's
 * onCleanerReady. getContext and the layout inflater both return Hilt-wrapped contexts, so lookups
 * made through them reach the fragment's component. The injected flag and the cached wrapper make
 * repeated attach calls harmless, while a re-attach to a different activity fails the state check.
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
public abstract class HiltCleanerBaseFragment extends BaseFragment{
    /**
     * Built lazily from the host context and then kept for the fragment's life.
     */
    public ContextWrapper contextWrapper;

    /**
     * Both onAttach overloads call inject, and this flag lets only the first call deliver the
     * fragment.
     */
    public boolean injected = false;

    @Override
    public void inject() {
        if (!injected) {
            // The cast only succeeds when this object is a JunkCleanerFragment; otherwise a
            // ClassCastException is thrown.
            injected = true;
            ((CleanerFragmentCallback)generatedComponent()).onCleanerReady((JunkCleanerFragment)(BaseFragment)this);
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
        // Builds the wrapper on demand, so a caller that reaches here before onAttach still gets
        // the wrapped context.
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public @NonNull LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper is made for each inflater request; it isn't cached like contextWrapper.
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

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when the wrapper from an earlier attach belongs to another
        // activity, since the cached wrapper would still point at the old one.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
