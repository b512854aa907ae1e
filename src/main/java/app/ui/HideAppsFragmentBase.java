package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base for Hilt-style fragments. It wraps the context and layout inflater with this fragment and
 * injects only once.
 */
public abstract class HideAppsFragmentBase extends BaseFragment {

    public ContextWrapper contextWrapper;
    public boolean injected = false;

    @Override
    public Context getContext() {
        // Null whenever the host context is gone: before the first attach and after detach.
        boolean contextType = super.getContext() != null;
        if (!contextType) {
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
        // Every inflater is rewrapped with this fragment, so views inflated through it get the
        // fragment wrapper.
        LayoutInflater originalLayoutInflater = super.onGetLayoutInflater(savedInstanceState);

        Context wrapper =
                FragmentComponentManager.createContextWrapper(originalLayoutInflater, this);

        return LayoutInflater.from(wrapper);
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(
                    super.getContext(), this);
        }
    }

    // Injects this fragment through the generated component only once.
    @Override
    public void inject() {
        if (!injected) {
            // Both onAttach overloads call this, and the flag stops a second injection. v() must
            // return a HideAppsFragmentInjector and this must be a HideAppsFragment, or the casts throw
            // ClassCastException.
            injected = true;
            HideAppsFragmentInjector sel =
                    (HideAppsFragmentInjector) generatedComponent();
            sel.inject((HideAppsFragment) this);
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A wrapper left from an earlier attach must map to this same activity through FragmentComponentManager.b.
        // Otherwise checkState is given false.
        ContextWrapper contextWrapper = this.contextWrapper;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initContextWrapper();
        inject();
    }
}
