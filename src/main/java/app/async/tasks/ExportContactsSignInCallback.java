/*
 * Kotlin one-argument callback that receives a Google sign-in result. When an account is present,
 * it starts the contact export on the held ExportContactsActivity.
 */
package app.async.tasks;

import landatro.device.manager.activity.ExportContactsActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExportContactsSignInCallback extends Lambda implements Function1 {
    public final ExportContactsActivity activity;

    public ExportContactsSignInCallback(ExportContactsActivity exportContactsActivity) {
        // super(1) records an arity of one, which matches Function1.
        super(1);
        this.activity = exportContactsActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        GoogleSignInAccount account = (GoogleSignInAccount) obj;
        // A null account is ignored; either way the callback returns Unit.INSTANCE.
        if (account != null) {
            this.activity.exportContacts(null);
        }
        return Unit.INSTANCE;
    }
}
