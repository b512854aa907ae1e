/*
 * Base for DriveFragment that wraps the host context once through FragmentComponentManager and
 * returns that wrapper from getContext. Both onAttach overloads build the wrapper first and then
 * call inject. inject casts generatedComponent() to DriveFragmentInjector and injects this
 * fragment at most once per instance. Layout inflation also goes through a wrapper built around
 * the inflater and this fragment.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class DriveFragmentBase extends BaseFragment {
    /**
     * Created lazily on first need and then reused, so every later getContext returns the same
     * object.
     */
    public ContextWrapper contextWrapper;
    /**
     * Set before the inject call, so attaching again, or through both overloads, injects only
     * once.
     */
    public boolean injected = false;

    private void initContextWrapper() {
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
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is built on every call, around the superclass inflater rather than the
        // cached contextWrapper.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void inject() {
        if(!injected) {
            injected=true;
            ((DriveFragmentInjector) generatedComponent()).inject((DriveFragment) this);
        }
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must resolve to this same activity, or checkState
        // fails with the message below.
        Preconditions.checkState( contextWrapper == null ||
        FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initContextWrapper();
        inject();
    }
}
