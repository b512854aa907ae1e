/*
 * Injects a ChoosePasswordType screen through its component and routes its context through a
 * wrapper. Both onAttach overloads create the ContextWrapper if it is absent and then call inject.
 * The wrapper is made once from super.getContext() and kept, and inject is guarded so the
 * component's inject runs a single time per instance. getContext hands out the wrapper, and each
 * layout inflater is wrapped per call.
 */
package app.applock.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import landatro.device.manager.applock.navigation_frags.ChoosePasswordType;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import app.ui.BaseFragment;

public abstract class InjectableChoosePasswordFragment extends BaseFragment {
    /**
     * Built lazily and never replaced; any later attach must come from the activity it wraps.
     */
    public ContextWrapper contextWrapper;
    public boolean injected = false;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public Context getContext() {
        // Before attach there is no base context, so null is returned and no wrapper is made.
        if (super.getContext() == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            // Requires the component to implement ChoosePasswordTypeInjector and this object to be
            // a ChoosePasswordType. Otherwise the cast throws.
            ChoosePasswordTypeInjector listener = (ChoosePasswordTypeInjector) generatedComponent();
            listener.inject((ChoosePasswordType) this);
        }
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = contextWrapper;
        // A first attach passes because the wrapper is still null; a repeat attach must resolve to
        // the same activity, or this throws.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
