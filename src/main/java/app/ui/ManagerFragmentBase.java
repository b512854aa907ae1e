/*
 * Gives RecentAppsFragment a Hilt fragment context and injects its dependencies a single time.
 * Each attach callback ensures componentContext, which wraps the host context together with this
 * fragment, then calls inject(), which goes through the component cast to AppsFragmentInjector.
 * The same wrapper is what getContext returns while a host context exists, and inflaters handed
 * out by onGetLayoutInflater are wrapped alike. The fields are shared by both attach paths: the
 * wrapper is built at most once while null, and the injected flag keeps a second attach from
 * injecting again.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base type for {@link RecentAppsFragment}: wraps the fragment context and injects the fragment on attach.
 */
public abstract class ManagerFragmentBase extends BaseFragment
{
    /**
     * Null until the first attach with a live host; afterwards onAttach(Activity) uses it to
     * verify each later activity is the same one.
     */
    public ContextWrapper componentContext = null;
    public boolean injected = false;

    public ManagerFragmentBase() {
    }

    private void ensureComponentContext5() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

	@Override
    public Context getContext()
    {
        // Null whenever the host context is gone: before the first attach and after detach.
        if (super.getContext() == null)
        {
            return null;
        }
        else
        {
            ensureComponentContext5();
        }
        return componentContext;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentContext5();
        this.inject();
    }

	@Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        // Wrapping the inflater gives views inflated by this fragment a context tied to its
        // component, not just the host's.
        LayoutInflater wrappedInflater =
			LayoutInflater.from(
				FragmentComponentManager.createContextWrapper(inflater, this)
			);
        return wrappedInflater;
    }

    @Override
    public void inject() {
        if (!this.injected) {
            // Set ahead of the injector call, so even a reentrant or repeated call returns without
            // injecting twice.
            this.injected = true;
            // Casts throw ClassCastException unless the component implements AppsFragmentInjector
            // and this is a RecentAppsFragment.
            AppsFragmentInjector injector = (AppsFragmentInjector)this.generatedComponent();
            RecentAppsFragment fragment = (RecentAppsFragment)this;
            injector.inject(fragment);
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;

        // Fails with the message below when a wrapper already exists and FragmentComponentManager.b of it is not this
        // activity.
        Preconditions.checkState(
			wrapper == null || FragmentComponentManager.findActivity(
				wrapper
			) == activity,
			"onAttach called multiple times with different Context! Hilt Fragments should not be retained."
		);
        this.ensureComponentContext5();
        this.inject();
    }
}
