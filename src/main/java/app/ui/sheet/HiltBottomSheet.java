/*
 * Hosts bottom sheets under Hilt. A component-aware context wrapper is built once from the host
 * context, returned by getContext, and also wrapped around every layout inflater this fragment
 * hands out. The FragmentComponentManager is built lazily on the first generatedComponent call.
 * Both onAttach overloads make sure the wrapper exists and inject members once, casting this to
 * BottomSheetBase, so an instance of any other type fails on attach.
 */
package app.ui.sheet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * A {@link BottomSheetDialogFragment} that supports Hilt injection.
 */
public abstract class HiltBottomSheet extends BottomSheetDialogFragment
        implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Built once and reused on later attaches; onAttach(Activity) requires any later attach to use
     * the same activity.
     */
    public ContextWrapper contextWrapper;

    /**
     * Volatile so that a thread which sees a non-null manager without locking also sees it fully
     * constructed.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object lock = new Object();

    /**
     * Set before the inject call, so the second onAttach path and any repeat attach skip
     * injection.
     */
    public boolean injected = false;

    @Override
    public Context getContext() {
        // Null whenever the host context is gone: before the first attach and after detach.
        if (super.getContext() == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's fragment factory so view models obtained
        // through this fragment can receive injection.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        // AndroidX's Fragment.onAttach(Context) calls the Activity overload when the host has an
        // activity, so that overload may already have wrapped and injected; the null and injected
        // checks make the repeats no-ops.
        super.onAttach(context);
        ensureContextWrapper();
        injectMembers();
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater get a context wrapper tied to this
        // fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @NonNull
    public final Object generatedComponent() {
        // Checked twice: outside the lock to skip locking once the manager is built, and inside so
        // two racing threads build only one manager.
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
        if (contextWrapper == null) {
            // Uses super.getContext, since the overridden getContext calls this method and would
            // recurse.
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void injectMembers() {
        if (!injected) {
            injected = true;
            ((BottomSheetBaseInjector) generatedComponent()).injectBottomSheet((BottomSheetBase) this);
        }
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach, when no wrapper exists, or when the wrapper's activity is
        // the one attaching now; a different activity throws.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        ensureContextWrapper();
        injectMembers();
    }
}
