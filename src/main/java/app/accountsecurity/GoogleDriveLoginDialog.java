/*
 * Runs Google Sign-In, optionally with the Drive app-folder and file scopes, and hands the
 * resulting account to resultListener before dismissing itself; on failure the listener gets null.
 * setupListeners chooses one of three paths from the last signed-in account and the two argument
 * flags: sign out and sign in again, return the cached account at once, or start a fresh sign-in.
 * A fresh sign-in goes out through startSignIn with request code 707. Its result comes back in
 * onActivityResult, which ends in finishWithAccount.
 */
package app.accountsecurity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.tasks.Task;

import app.ui.binding.GoogleDriveLoginBinding;
import app.ui.dialog2.TemplateDialogFragment;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GoogleDriveLoginDialog extends TemplateDialogFragment
{

    /**
     * Read once, from the "forcefull_login" argument, on first access. It is false when the dialog
     * has no arguments or the key is missing.
     */
    public final Lazy<Boolean> forceFullLogin = kotlin.LazyKt.lazy(new Function0<Boolean>()
    {

        @Override
        public final Boolean invoke()
        {
            Bundle arguments = GoogleDriveLoginDialog.this.getArguments();
            return arguments == null ? false : arguments.getBoolean( "forcefull_login" );
        }

    });

    /**
     * Read once, from "check_drive_permission". With no arguments at all it is true, but a Bundle
     * that lacks only this key gives false. When false, the Drive scopes are neither requested nor
     * checked.
     */
    public final Lazy<Boolean> checkDrivePermission = kotlin.LazyKt.lazy(new Function0<Boolean>()
    {

        @Override
        public final Boolean invoke()
        {
            Bundle arguments = GoogleDriveLoginDialog.this.getArguments();
            return arguments == null ? true : arguments.getBoolean( "check_drive_permission" );
        }

    });

    /**
     * Tags the sign-in intent so that onActivityResult can ignore results that belong to other
     * requests.
     */
    public final int requestCode = 707;

    /**
     * Called with the account, or with null when sign-in fails. It may be left unset, in which
     * case the dialog only dismisses.
     */
    public Function1<? super GoogleSignInAccount, Unit> resultListener;

    public GoogleDriveLoginBinding binding;

    @Override
    public void setupListeners()
    {
        GoogleSignInAccount lastSignedInAccount = GoogleSignIn.getLastSignedInAccount( getContext() );

        // A forced full login discards the cached account. It signs out with the same Drive scopes
        // and then starts a new sign-in.
        if( ( lastSignedInAccount != null ) && forceFullLogin.getValue() )
        {
            GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestScopes(Drive.SCOPE_APPFOLDER, Drive.SCOPE_FILE).requestEmail().requestProfile().build();
            GoogleSignIn.getClient( requireActivity(), signInOptions ).signOut();
            startSignIn();
        }
        else if( ( lastSignedInAccount != null ) && ( !checkDrivePermission.getValue() || ( GoogleSignIn.hasPermissions( lastSignedInAccount, Drive.SCOPE_APPFOLDER ) && GoogleSignIn.hasPermissions( lastSignedInAccount, Drive.SCOPE_FILE ) ) ) )
        {
            // Reached when an account is signed in and either the Drive check is off or both
            // SCOPE_APPFOLDER and SCOPE_FILE are granted. The cached account is returned without
            // showing the sign-in screen.
            Function1<? super GoogleSignInAccount, Unit> resultListener = this.resultListener;
            if( resultListener != null )
            {
                resultListener.invoke( lastSignedInAccount );
            }
            dismissAllowingStateLoss();
        }
        else
        {
            // There is no cached account, or a required Drive scope is missing, so the user is
            // asked to sign in.
            startSignIn();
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
        Intrinsics.checkNotNullParameter(inflater, "inflater" );

        GoogleDriveLoginBinding binding = GoogleDriveLoginBinding.inflate( getLayoutInflater(), viewGroup, false );
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, container, false)" );
        this.binding = binding;
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root" );

        return root;
    }

    public final GoogleDriveLoginDialog setResultListener( Function1<? super GoogleSignInAccount, Unit> resultListener )
    {
        Intrinsics.checkNotNullParameter( resultListener, "resultListener" );
        this.resultListener = resultListener;
        return this;
    }

    public final void startSignIn()
    {
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().requestProfile();
        // Drive scopes are added only when permission checking is on. With it off, the sign-in
        // asks for email and profile alone.
        if( checkDrivePermission.getValue() )
        {
            builder.requestScopes( Drive.SCOPE_APPFOLDER, Drive.SCOPE_FILE );
        }
        Intent signInIntent = GoogleSignIn.getClient( requireActivity(), builder.build() ).getSignInIntent();
        startActivityForResult( signInIntent, requestCode );
    }

    /**
     * Shared exit path for every sign-in result: notify the listener if one is set, then close the
     * dialog.
     */
    public final void finishWithAccount( GoogleSignInAccount googleSignInAccount )
    {
        Function1<? super GoogleSignInAccount, Unit> resultListener = this.resultListener;
        if( resultListener != null )
        {
            resultListener.invoke( googleSignInAccount );
        }
        // Allows the dismissal to go through even after the host's state has been saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, android.content.Intent intent )
    {
        super.onActivityResult( requestCode, resultCode, intent );
        // A result with any other request code goes only to super and leaves the dialog open.
        if( requestCode == this.requestCode )
        {
            Task<GoogleSignInAccount> signedInAccountFromIntent = GoogleSignIn.getSignedInAccountFromIntent( intent );
            Intrinsics.checkNotNullExpressionValue( signedInAccountFromIntent, "task" );
            try
            {
                // getResult throws ApiException when sign-in failed or was cancelled, and the
                // catch then reports null to the listener.
                finishWithAccount( signedInAccountFromIntent.getResult( ApiException.class ) );
            }
            catch( ApiException e )
            {
                finishWithAccount( null );
            }
        }
    }

}
