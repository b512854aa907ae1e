package app.async.tasks;

import landatro.device.manager.activity.ExportContactsActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import p.i_2;
import p.n.b.l_2;
import p.n.c.k_2;

/**
 * Calls the activity's sign-in handling only when an account was returned.
 */
public final class ExportContactsSignInCallback extends k_2 implements l_2 {
    public final ExportContactsActivity activity;

    public ExportContactsSignInCallback(ExportContactsActivity exportContactsActivity) {
        super(1);
        this.activity = exportContactsActivity;
    }

    @Override // p.n.b.l_2
    public Object invoke(Object obj) {
        GoogleSignInAccount googleSignInAccount2 = (GoogleSignInAccount) obj;
        // A null account is ignored; either way the callback returns i_2.a.
        if (googleSignInAccount2 != null) {
            ExportContactsActivity.handleSignIn(this.activity, null, 1);
        }
        return i_2.a;
    }
}
