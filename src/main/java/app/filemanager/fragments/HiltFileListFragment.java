package app.filemanager.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Repeats the context wrapping with its own wrapper and flag, and delivers itself as a
 * ListFragment through ListFragmentInjector.
 */
public abstract class HiltFileListFragment extends FileListFragment {
    public ContextWrapper listContextWrapper;
    public boolean listInjected = false;

    private void ensureContextWrapper() {
        if (this.listContextWrapper == null) {
            Context context = super.getContext();
            this.listContextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Null whenever the host context is gone: before the first attach and after detach.
        if (super.getContext() == null) {
            return null;
        }
        ensureContextWrapper();
        return this.listContextWrapper;
    }

    @CallSuper
    public void onAttach(Context context) {
        // super.onAttach already calls the overridden inject, so the second call returns at once.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Overrides the parent's inject, so FileListFragmentInjector is never called for subclasses. The cast
     * requires a ListFragment.
     */
    @Override
    public void inject() {
        if (!this.listInjected) {
            this.listInjected = true;
            ((ListFragmentInjector) generatedComponent()).inject((ListFragment) this);
        }
    }

    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.listContextWrapper;
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
