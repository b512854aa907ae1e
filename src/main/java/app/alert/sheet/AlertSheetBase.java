/*
 * Adds dependency injection to the bottom sheet. The fragment's context and layout inflater are
 * wrapped with FragmentComponentManager so that they resolve through this fragment, and
 * injectMembers runs when the fragment attaches. Both onAttach overloads create the wrapper and
 * inject, and the injected flag stops a second injection.
 */
package app.alert.sheet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

import app.ui.sheet.BottomSheetBase;

public abstract class AlertSheetBase extends BottomSheetBase {
    /**
     * Created from the first attached context and kept afterwards; onAttach(Activity) rejects a
     * later attach to a different activity.
     */
    public ContextWrapper wrappedContext;
    public boolean injected = false;

    private void ensureOwnContextWrapper() {
        if (wrappedContext == null) {
            Context context = super.getContext();
            wrappedContext = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public Context getContext() {
        // Returns null while detached instead of building a wrapper around a null base context.
        if (super.getContext() == null) {
            return null;
        }
        ensureOwnContextWrapper();
        return wrappedContext;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureOwnContextWrapper();
        injectMembers();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Builds a new wrapper on every call, unlike getContext, which reuses one.
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void injectMembers() {
        if (!injected) {
            injected = true;
            // The cast assumes this is an AlertBottomSheet; any other subclass fails here with
            // ClassCastException.
            AlertSheetComponent component = (AlertSheetComponent) generatedComponent();
            component.inject((AlertBottomSheet) this);
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = wrappedContext;
        // Passes when no wrapper exists yet or the wrapper's activity is this one; otherwise
        // checkState throws.
        boolean attachedToSameActivity = (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity);
        Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureOwnContextWrapper();
        injectMembers();
    }


}
