/*
 * Puts an action behind the app password. If no password is stored, it offers to create one;
 * otherwise it asks the user to verify the existing one. Both routes start an activity with
 * request code 37. The outcome comes back in onActivityResult, which calls onSuccess or
 * onCancelled with the dialog's own arguments and then dismisses the dialog.
 */
package app.accountsecurity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import landatro.device.manager.applock.CreatePasswordActivity;
import landatro.device.manager.applock.VerifyPassword;

import app.applock.login.ConfirmDialogFragment;

import app.ui.binding.GoogleDriveLoginBinding;

import app.util.AppPreferences;
import app.util.InputUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UserAuthDialog extends ViewComponentFragment
{

    /**
     * Read in setupListeners without a null check, so it must be assigned before that runs.
     */
    public AppPreferences prefs;

    public GoogleDriveLoginBinding binding;

    /**
     * Both callbacks receive the dialog's arguments Bundle. Either may be null, and then that
     * outcome only dismisses the dialog.
     */
    public Function1<? super Bundle, Unit> onSuccess;

    public Function1<? super Bundle, Unit> onCancelled;

    public UserAuthDialog()
    {

    }

    @Override
    public void setupListeners()
    {
        // A blank stored password means none has been set up yet, so the user is first asked to
        // confirm creating one.
        if( InputUtils.isBlankText( prefs.getPassword() ) )
        {
            ConfirmDialogFragment dialogFragment = new ConfirmDialogFragment();
            dialogFragment.onConfirm = new Function0<Unit>()
            {

                @Override
                public final Unit invoke()
                {
                    CreatePasswordActivity.Launcher launcher = CreatePasswordActivity.launcher;
                    // The dialog's arguments are forwarded to the create-password screen, and its
                    // result returns here under request code 37.
                    UserAuthDialog.this.startActivityForResult( launcher.createIntent( UserAuthDialog.this.getContext(), UserAuthDialog.this.getArguments(), true ), 37 );
                    return Unit.INSTANCE;
                }

            };
            dialogFragment.show( getChildFragmentManager(), "SetupSecurityBottomSheet" );
        }
        else
        {
            // With a password present, verification is launched from this fragment with the same
            // request code 37 and the same arguments.
            VerifyPassword.Companion.startForResult$default( VerifyPassword.Companion, (Fragment) this, 37, null, getArguments(), 4);
        }
    }

    @Override
    public void setupData()
    {

    }

    @Override
    public void initViews( View view, Bundle bundle )
    {
        Intrinsics.checkNotNullParameter( view, "view" );
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle )
    {
        Intrinsics.checkNotNullParameter( inflater, "inflater" );

        GoogleDriveLoginBinding binding = GoogleDriveLoginBinding.inflate( getLayoutInflater(), viewGroup, false );
        Intrinsics.checkNotNullExpressionValue( binding, "inflate(layoutInflater, container, false)" );

        this.binding = binding;
        View progressBar = binding.progressBar;
        Intrinsics.checkNotNullExpressionValue( progressBar, "binding.progressBar" );
        // The progress bar from the shared layout is hidden here, and nothing in this class makes
        // it visible again.
        progressBar.setVisibility( View.GONE );

        GoogleDriveLoginBinding googleDriveLoginBinding = this.binding;
        // The field was assigned just above from a value already checked non-null, so this branch
        // is always taken and the throw below is not reached.
        if( googleDriveLoginBinding != null )
        {
            View root = googleDriveLoginBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue( root, "binding.root" );

            return root;
        }
        Intrinsics.throwUninitializedPropertyAccessException( "binding" );
        throw null;
    }

    public final UserAuthDialog setCallbacks( Function1<? super Bundle, Unit> onCancelled, Function1<? super Bundle, Unit> onSuccess )
    {
        // Only onSuccess is required. Passing null for onCancelled means a cancellation just
        // dismisses the dialog.
        Intrinsics.checkNotNullParameter( onSuccess, "onSuccess" );

        this.onCancelled = onCancelled;
        this.onSuccess = onSuccess;
        return this;
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent intent )
    {
        super.onActivityResult( requestCode, resultCode, intent );

        // Anything other than request 37 with RESULT_OK counts as cancelled, including a different
        // request code or RESULT_CANCELED.
        if( ( requestCode == 37 ) && ( resultCode == Activity.RESULT_OK ) )
        {
            Function1<? super Bundle, Unit> success = this.onSuccess;
            if( success != null )
            {
                success.invoke( getArguments() );
            }
        }
        else
        {
            Function1<? super Bundle, Unit> cancelled = this.onCancelled;
            if( cancelled != null )
            {
                cancelled.invoke(getArguments());
            }
        }

        // The dialog closes after every result, whichever callback ran.
        dismissAllowingStateLoss();
    }

}
