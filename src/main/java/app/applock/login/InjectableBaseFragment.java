/*
 * Gives an InfoDialogFragment sheet a context that knows its component, and injects its members.
 * On attach it builds one ContextWrapper from the base context and keeps it; getContext then
 * returns that wrapper, and onGetLayoutInflater wraps each inflater the same way. injectMembers
 * runs the component's inject once, guarded by the injected flag. The Activity overload of
 * onAttach checks that a later attach uses the activity the wrapper was built for.
 */
package app.applock.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import app.ui.sheet.BottomSheetBase;

public abstract class InjectableBaseFragment extends BottomSheetBase {
    public ContextWrapper contextWrapper;
    /**
     * Set before the inject call, so even if both onAttach overloads run in one attach, injection
     * happens only once.
     */
    public boolean injected = false;

    private void ensureOwnContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null) {
            return null;
        }
        ensureOwnContextWrapper();
        return contextWrapper;
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureOwnContextWrapper();
        injectMembers();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made on every call rather than reusing contextWrapper.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void injectMembers() {
        if (!injected) {
            injected = true;
            // The component must implement InfoDialogFragmentInjector and this object must be an
            // InfoDialogFragment, or these casts throw ClassCastException.
            InfoDialogFragmentInjector listener = (InfoDialogFragmentInjector) generatedComponent();
            listener.inject((InfoDialogFragment) this);
        }
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = contextWrapper;
        // Throws IllegalStateException when a wrapper already exists for a different activity.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        ensureOwnContextWrapper();
        injectMembers();
    }
}
