/*
 * Adds a second Hilt setup on top of TemplateDialogFragment, for AddLockGroupDialog. It keeps its
 * own wrapped context and injected flag, and overrides inject to go through
 * AddLockGroupDialogInjector. Because inject is overridden, the parent's attach path also reaches
 * this version, so the flag decides that injection happens once. Subclasses must be
 * AddLockGroupDialog instances for the cast to work.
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

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableFragmentBase extends TemplateDialogFragment {
    public ContextWrapper wrappedContext;
    public boolean dependenciesInjected = false;

    private void initContextWrapper() {
        if (wrappedContext == null) {
            // super.getContext resolves to HiltDialogFragmentBase.getContext, so this wraps that
            // class's own wrapper rather than the raw host context.
            final Context context = super.getContext();
            wrappedContext = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public Context getContext() {
        // Null whenever the host context is gone: before the first attach and after detach.
        if (super.getContext() == null) return null;

        this.initContextWrapper();
        return wrappedContext;
    }

    @CallSuper @Override
    public void onAttach(final Context context) {
        // The parent onAttach already calls the overridden inject below. The extra call after it
        // finds the flag set and does nothing.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public void inject() {
        if (!dependenciesInjected) {
            // Set first, so a nested or repeated attach does not inject a second time.
            this.dependenciesInjected = true;
            ((AddLockGroupDialogInjector) generatedComponent()).inject((AddLockGroupDialog) this);
        }
    }

    @CallSuper @MainThread
    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = wrappedContext;

        // Re-attaching to an activity other than the one behind the existing wrapper throws
        // IllegalStateException.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained."
        );

        initContextWrapper();
        inject();
    }
}
