package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt-style fragment that owns its component manager, wraps its context and inflater, and injects
 * once.
 */
public abstract class NoPhoneContactsFragmentBase extends Fragment implements GeneratedComponentManager {

    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public Context getContext() {
        // Returns null whenever the host context is gone, and the same wrapper while attached.
        boolean contextType = super.getContext() != null;
        if (!contextType) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Every inflater is rewrapped with this fragment, so inflated views get the fragment
        // wrapper.
        LayoutInflater originalLayoutInflater = super.onGetLayoutInflater(savedInstanceState);

        Context wrapper =
                FragmentComponentManager.createContextWrapper(originalLayoutInflater, this);

        return LayoutInflater.from(wrapper);
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        // componentManager is volatile, so the unlocked first check sees a fully built FragmentComponentManager. The
        // second check under the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(
                    super.getContext(), this);
        }
    }

    public void inject() {
        // Both onAttach overloads call this, and the flag stops a second injection. generatedComponent() must yield
        // a NoPhoneContactsFragmentInjector and this must be an NoPhoneContactsFragment, or the casts throw.
        if (!injected) {
            injected = true;
            NoPhoneContactsFragmentInjector
                    sfrag =
                    (NoPhoneContactsFragmentInjector) generatedComponent();
            sfrag.inject((NoPhoneContactsFragment) this);
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A wrapper from an earlier attach must map to this same activity through FragmentComponentManager.b. Otherwise
        // checkState is given false.
        ContextWrapper contextWrapper = this.contextWrapper;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initContext();
        inject();
    }
}
