/*
 * Gives a fragment a lazily created component context and one-time dependency injection.
 * getContext, both onAttach overloads and onGetLayoutInflater all go through
 * FragmentComponentManager.createContextWrapper, so callers and inflated views see the wrapped
 * context rather than the raw host. Injection can start from either attach overload, and the
 * injected flag lets only the first call reach the injector.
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

public abstract class DisabledAppsFragmentBase extends BaseFragment {
    /**
     * Created once from super.getContext() and then reused, so it stays bound to the first host;
     * the Activity attach check relies on that.
     */
    public ContextWrapper contextWrapper;
    public boolean injected = false;


    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context,this);
        }
    }

    @Override
    public Context getContext() {
        // Returns null before attach and after detach, so callers must check.
        if (super.getContext() == null) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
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
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void inject() {
        // Both attach overloads call inject(). The flag is set before injecting, so a repeat call,
        // even a nested one, returns at once.
        if (!this.injected) {
            this.injected = true;
            ((DisabledAppsFragmentInjector) generatedComponent()).inject((DisabledAppsFragment) this);
        }
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // True on the first attach, or when the existing wrapper resolves to this same activity. A
        // retained fragment reattached to a new activity fails checkState with the message below.
        boolean sameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;

        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
