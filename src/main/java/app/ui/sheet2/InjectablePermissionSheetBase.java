/*
 * Adds Hilt field injection to PermissionSheet. On attach it wraps the host context in a
 * fragment-scoped wrapper, builds one FragmentComponentManager on first use, and asks that
 * component, cast to PermissionSheetInjector, to inject the sheet exactly once. getContext, the
 * layout inflater and the default ViewModel factory all go through Hilt, so views and view models
 * created later resolve against the same component. The casts in injectIfNeeded require every
 * concrete subclass to be a PermissionSheet. Injected fields can be read only after onAttach has
 * run.
 */
package app.ui.sheet2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * An Inject-able base class for sheets that use Dagger injection.
 */
public abstract class InjectablePermissionSheetBase extends BaseBottomSheet implements GeneratedComponentManager<Object> {

    /**
     * Built once from the host context and kept after detach, so a later attach reuses it; this is
     * why onAttach(Activity) checks that the activity has not changed.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully constructed manager
     * that another thread published.
     */
    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void injectIfNeeded() {
        // Injects this sheet only once through the generated component.
        if (!injected) {
            // The flag is set before inject runs, so a second attach, or a nested attach during
            // injection, skips straight past.
            injected = true;
            ((PermissionSheetInjector) generatedComponent()).inject((PermissionSheet) this);
        }
    }

    /**
     * Null whenever the host context is gone: before the first attach and after detach.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null) {
            return null;
        }
        // The wrapper is created lazily here as well, so getContext works even if it is called
        // before the onAttach overrides have built it.
        ensureContextWrapper();
        return contextWrapper;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        // In androidx Fragment, this call reaches onAttach(Activity) when the host is an activity.
        // The check and injection may therefore already have run, and the next two calls then do
        // nothing.
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context from which Hilt can reach this
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                // The second check under the lock stops two threads that both saw null from each
                // creating a manager.
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    /**
     * Checks that a repeated attach comes from the same activity before injecting.
     */
    @CallSuper
    @MainThread
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when the kept wrapper resolves to a different activity, for
        // example a retained fragment that is reattached after its activity was recreated.
        Preconditions.checkState((contextWrapper == null)
                || (FragmentComponentManager.findActivity(contextWrapper) == activity),
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }
}
