/*
 * Supplies FingerprintToggleFragment with its injected members and a wrapped context.
 * ensureOwnContextWrapper turns super.getContext() into a ContextWrapper the first time it is
 * needed, and getContext and both onAttach overloads use that wrapper. onGetLayoutInflater wraps
 * each inflater separately. injectMembers casts generatedComponent to
 * FingerprintToggleFragmentInjector once and does nothing on later calls.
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

public abstract class InjectableToggleFragment extends BottomSheetBase {
    public ContextWrapper contextWrapper;
    public boolean injected = false;

    private void ensureOwnContextWrapper() {
        if (contextWrapper == null) {
            // Called only after getContext's null check or after super.onAttach, so the context it
            // wraps is a real one.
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
        // FingerprintToggleFragment's onCreateView inflates through getLayoutInflater, which leads
        // here.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void injectMembers() {
        if (!injected) {
            injected = true;
            // The component must implement FingerprintToggleFragmentInjector and this object must be a
            // FingerprintToggleFragment, or the casts throw.
            FingerprintToggleFragmentInjector listener = (FingerprintToggleFragmentInjector) generatedComponent();
            listener.inject((FingerprintToggleFragment) this);
        }
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = contextWrapper;
        // Keeps one instance from being attached to two activities; the check is skipped while no
        // wrapper exists.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        ensureOwnContextWrapper();
        injectMembers();
    }
}
