/*
 * Base dialog that makes a fragment injectable by wrapping the host context in a component-aware
 * wrapper and injecting the fragment once when it is attached. getContext and both onAttach
 * overloads share one lazily created contextWrapper. onGetLayoutInflater wraps the inflater as
 * well, so inflated views also get a wrapped context.
 */
package app.accountsecurity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.ui.dialog2.TemplateDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class ViewComponentFragment extends TemplateDialogFragment
{

    /**
     * Guards inject so the component is asked only once, even though onAttach may run through both
     * overloads.
     */
    public boolean injected = false;

    public ContextWrapper contextWrapper;

    private void ensureOwnContextWrapper()
    {
        if( contextWrapper == null )
        {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper( context, this );
        }
    }

    @Override
    public Context getContext()
    {
        // A detached fragment returns null rather than building a wrapper around no context.
        if( super.getContext() == null ) return null;

        ensureOwnContextWrapper();
        return contextWrapper;
    }

    @CallSuper
    @Override
    public void onAttach( Context context )
    {
        super.onAttach( context );
        ensureOwnContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater( Bundle bundle )
    {
        LayoutInflater inflater = super.onGetLayoutInflater( bundle );
        return LayoutInflater.from( FragmentComponentManager.createContextWrapper( inflater, this ) );
    }

    @Override
    public void inject()
    {
        if( !injected )
        {
            injected = true;

            SecuritySetupComponent internal = ( (SecuritySetupComponent) generatedComponent() );
            internal.injectFragment( (UserAuthDialog) this );
        }
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach( Activity activity )
    {
        super.onAttach( activity );
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper built for one activity must not be reused with another. A second attach to a
        // different activity throws IllegalStateException with this message.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureOwnContextWrapper();
        inject();
    }

}
