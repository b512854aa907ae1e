/*
 * Gives ContactsFragment its Dagger Hilt wiring. FragmentComponentManager wraps the fragment's
 * context and layout inflater, the component is created lazily, and inject hands the fragment to
 * ContactsFragmentInjector once, on the first attach. getContext returns the wrapper, so subclass
 * code sees the Hilt context rather than the raw host.
 */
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

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ContactsFragmentBase extends Fragment implements GeneratedComponentManager {
  /**
   * Together with componentLock, volatile gives double-checked creation: only one manager is built
   * even if several threads call generatedComponent at once.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public ContextWrapper contextWrapper;
  /**
   * Guards inject, so a second onAttach does not inject again.
   */
  public boolean injected = false;

  /**
   * Null whenever the host context is gone: before the first attach and after detach.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null) {
      return null;
    }
    // The wrapper is created on first use and reused after that.
    initContextWrapper();
    return contextWrapper;
  }

  @CallSuper
  @Override
  public void onAttach( final Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach( final Activity activity) {
    super.onAttach(activity);
    // The kept wrapper is never replaced, so reattaching to a different activity would leave it
    // tied to the old one; this check fails instead.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  /**
   * The cast means only ContactsFragment may extend this class; any other subclass fails with
   * ClassCastException on attach.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((ContactsFragmentInjector) generatedComponent()).inject((ContactsFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater( Bundle savedInstanceState) {
    // Wrapping the inflater lets views inflated by this fragment reach the Hilt component.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
