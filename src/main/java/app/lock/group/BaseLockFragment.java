/*
 * Fragment base that replaces the host context with a Hilt ContextWrapper and injects the
 * lock-group fragment once on attach. getContext and onGetLayoutInflater both return wrapped
 * contexts, so lookups and inflation pass through FragmentComponentManager. The wrapper is created
 * on first need and kept, and onAttach(Activity) verifies that a repeated attach uses the same
 * activity.
 */
package app.lock.group;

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

import app.ui.BaseFragment;

public abstract class BaseLockFragment extends BaseFragment {
    /**
     * Created once per fragment instance and reused across attaches; getContext hands it out in
     * place of the host context.
     */
    public ContextWrapper contextWrapper;
    public boolean injected;

    public BaseLockFragment() {
        this.injected = false;
    }

    @Override
    public void inject() {
        // Called from both onAttach overloads, so the flag keeps injection to a single run; the
        // subclass must be a LockGroupFragment.
        if (!this.injected) {
            this.injected = true;
            ((LockGroupFragmentEntryPoint) generatedComponent()).injectLockFragment((LockGroupFragment) this);
        }
    }

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Reached only after super.onAttach or a non-null super.getContext(), so a base
            // context exists.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Null whenever the host context is gone: before the first attach and after detach.
        if (super.getContext() == null) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made on each call rather than cached.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper existingWrapper = this.contextWrapper;
        // Succeeds on the first attach or when the stored wrapper's activity is the one attaching
        // now; re-attaching to another activity throws.
        Preconditions.checkState(existingWrapper == null || FragmentComponentManager.findActivity(existingWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
