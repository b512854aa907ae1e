package app.inject.drawer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import landatro.device.manager.ui.drawer.NavigationDrawerFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.ui.BaseFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * A fragment extending this class is members injected immediately after on attach.
 */
public abstract class HiltDrawerFragment extends BaseFragment {
    /**
     * Keeps the fragment's context wrapped for Hilt's fragment component.
     */
    public ContextWrapper wrappedContext;

    /**
     * Component helper that keeps track of whether or not we have injected this fragment.
     */
    public boolean injected = false;

    /**
     * Wraps the base context the first time it is needed.
     */
    private void ensureContextWrapper() {
        if (wrappedContext == null) {
            Context baseContext = super.getContext();
            wrappedContext = FragmentComponentManager.createContextWrapper(baseContext, this);
        }
    }

    @Override
    public Context getContext() {
        // Null whenever the host context is gone: before the first attach and after detach.
        if (super.getContext() == null) {
            return null;
        }
        ensureContextWrapper();
        return wrappedContext;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // Wraps before injecting, so getContext() already returns the wrapper when injection runs.
        this.ensureContextWrapper();
        this.inject();
    }

    /**
     * Wraps the inflater so that inflated views see the Hilt fragment context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is built on every call, around the inflater rather than wrappedContext.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this)
        );
    }

    /**
     * Injects the fragment if it has not been injected before.
     */
    @Override
    public void inject() {
        // The flag is set before injecting, so the two onAttach overloads together inject only
        // once.
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the component lacks this injector or this is not a
            // NavigationDrawerFragment.
            NavigationDrawerInjector injector = (NavigationDrawerInjector)this.generatedComponent();
            injector.injectDrawerFragment((NavigationDrawerFragment)this);
        }

    }

    /**
     * Fails if the fragment is attached again to a different activity.
     */
    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // True on first attach; after that, FragmentComponentManager.b of the existing wrapper must be this activity.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        this.inject();
    }
}
