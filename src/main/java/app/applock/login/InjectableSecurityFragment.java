/*
 * Base for a ConfirmDialogFragment bottom sheet that gets its dependencies from a component. The
 * first attach creates a ContextWrapper around the base context and stores it. getContext returns
 * that stored wrapper, and each inflater from onGetLayoutInflater is wrapped afresh. injectMembers
 * casts the component and injects this object once; the injected flag, set before the call, makes
 * later calls return at once.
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

public abstract class InjectableSecurityFragment extends BottomSheetBase {
    public ContextWrapper contextWrapper;
    /**
     * False until the first injectMembers call and never reset afterwards.
     */
    public boolean injected = false;

    private void ensureOwnContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public Context getContext() {
        // With no base context, this returns null instead of wrapping null.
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
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void injectMembers() {
        if (!injected) {
            injected = true;
            // The component must implement ConfirmDialogFragmentInjector and this object must be a
            // ConfirmDialogFragment, or the casts throw.
            ConfirmDialogFragmentInjector listener = (ConfirmDialogFragmentInjector) generatedComponent();
            listener.inject((ConfirmDialogFragment) this);
        }
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = contextWrapper;
        // Allows only one activity per instance: if a stored wrapper resolves to an activity other
        // than the one passed in, this throws IllegalStateException.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        // Creates the wrapper only if the Context overload has not already done so.
        ensureOwnContextWrapper();
        injectMembers();
    }
}
