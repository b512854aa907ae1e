/*
 * Hilt injection base for FileBrowserFragment. It wraps the host context in a Hilt-aware
 * ContextWrapper, builds a FragmentComponentManager lazily and injects the fragment the first time
 * it attaches. getContext and both onAttach overloads go through initContextWrapper, so once a
 * wrapper exists every caller gets that same wrapper. The injected flag limits injection to a
 * single inject call. The component manager is shared state guarded by componentLock.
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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/** Hilt base for {@link FileBrowserFragment}: provides the component and injects the fragment once. */
public abstract class FileBrowserFragmentBase extends Fragment
    implements GeneratedComponentManager<Object> {

  /**
   * Built once from the first host context and then kept. getContext returns this wrapper instead
   * of the raw context.
   */
  public ContextWrapper contextWrapper;
  /**
   * Marked volatile so the unsynchronized first check in generatedComponent sees a fully built
   * manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Set before inject runs, so inject is not retried even if it throws.
   */
  public boolean injected = false;

  @Override
  public Context getContext() {
    // Without a host context, before attach or after detach, this returns null instead of wrapping
    // a null context.
    if (super.getContext() == null) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the default one so Hilt view models can be created for this
    // fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // androidx's onAttach(Context) can also call onAttach(Activity), so both paths may run for one
    // attach, and injectOnce keeps that to one inject.
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this fragment get a context that can reach the fragment's Hilt component.
    return LayoutInflater.from(
            FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Lazily creates the component manager with double-checked locking.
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
    // The null check makes repeated calls from getContext and both onAttach overloads reuse one
    // wrapper.
    if (contextWrapper == null) {
      final Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
    }
  }

  public void injectOnce() {
    if (!injected) {
      // The cast requires this object to be a FileBrowserFragment, and any other subclass fails
      // with ClassCastException.
      injected = true;
      ((FileBrowserFragmentInjector) generatedComponent()).inject((FileBrowserFragment) this);
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapper is read before initContextWrapper, so the check compares against the activity of
    // any earlier attach.
    final ContextWrapper contextWrapper = this.contextWrapper;
    // A retained fragment would be re-attached to a different activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectOnce();
  }
}
