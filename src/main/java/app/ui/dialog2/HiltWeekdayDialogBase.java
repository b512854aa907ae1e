/*
 * Hilt setup for WeekdayPickerDialog, built the same way as the duration dialog base but injecting
 * through WeekdayPickerDialogInjector. Attaching wraps the host context once and injects once,
 * with a flag guarding repeats across both attach callbacks. The component manager is built lazily
 * with double-checked locking. getContext, the layout inflater and the view model factory all
 * expose Hilt's wrapped view of the fragment. Any subclass must be a WeekdayPickerDialog for the
 * cast in inject to succeed.
 */
package app.ui.dialog2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltWeekdayDialogBase extends DialogFragment implements GeneratedComponentManager {
    /**
     * Volatile so that threads reading it outside the lock see the manager only after it is fully
     * constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Flipped before the injector runs, so later attach calls leave the fields as already
     * injected.
     */
    public boolean injected = false;
    public ContextWrapper contextWrapper;

    @Override
    public Context getContext() {
        // Null whenever the host context is gone: before the first attach and after detach.
        if (super.getContext() == null) return null;

        // Created lazily on the first call that finds a host context, then returned unchanged.
        this.ensureContextWrapper();
        return contextWrapper;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets view models that need Hilt bindings be created for this dialog.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views see a context linked to this fragment's Hilt component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Checked again inside the lock so concurrent first calls still share a single manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        // The first wrapper is kept for the fragment's lifetime, and the activity check in
        // onAttach relies on that.
        if (contextWrapper == null) {
            final Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    public void inject() {
        if (!injected) {
            this.injected = true;
            ((WeekdayPickerDialogInjector) generatedComponent()).inject((WeekdayPickerDialog) this);
        }
    }

    @CallSuper @MainThread
    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;

        // A re-attach to a different activity than the one behind the existing wrapper throws
        // IllegalStateException.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained."
        );

        ensureContextWrapper();
        inject();
    }
}
