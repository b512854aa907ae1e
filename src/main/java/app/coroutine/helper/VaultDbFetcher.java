/*
 * Finds the file named vault_db.txt inside the given Drive folder and opens its content as an
 * InputStream. The signed-in account is checked first, and then the Drive service is built from
 * the context. Null is returned when there is no account, the folder id is blank, no matching file
 * exists, or an IOException occurs. A returned stream is left open for the caller.
 */
package app.coroutine.helper;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.FileList;
import landatro.device.manager.pro.R;

import app.async.tasks.AppUtils;
import app.util.InputUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "landatro.device.manager.extensions.GoogleDriveHelperKt$getDriveVaultDb$2", f = "GoogleDriveHelper.kt", l = {}, m = "invokeSuspend")
public final class VaultDbFetcher extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super InputStream>, Object> {
    public final Context context;
    public final String folderId;

    @Override 
    public final Object invoke(CoroutineScope scope, Continuation<? super InputStream> continuation) {
        // Runs a fresh instance for the given continuation straight away; the scope is not used.
        return new VaultDbFetcher(this.context, this.folderId, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result before the try, so such a failure is never turned into null.
        ResultKt.throwOnFailure(obj);
        try {
            GoogleSignInAccount lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(this.context);
            if (lastSignedInAccount == null) {
                return null;
            }
            Drive drive = AppUtils.getDriveService(this.context);
            // The folder id is checked after the service is built, so a blank id still returns
            // null before any request is sent.
            if (InputUtils.isBlankText(this.folderId)) {
                return null;
            }
            // Matches any non-trashed item named vault_db.txt whose parent is folderId; only the
            // first page of results is read.
            FileList fileListExecute = drive.files().list().setQ("'" + this.folderId + "' in parents and trashed = false and name = 'vault_db.txt'").setFields("nextPageToken, files(id, name)").setSpaces("drive").execute();
            Collection files = fileListExecute.getFiles();
            // A null or empty file list means no database file exists, and null is returned.
            if (files == null || files.isEmpty()) {
                return null;
            }
            // If several files match, the first one listed is opened.
            return drive.files().get(fileListExecute.getFiles().get(0).getId()).executeMediaAsInputStream();
        } catch (IOException e) {
            return null;
        }
    }

    // The arity of 2 matches invoke's scope and continuation parameters.
    public VaultDbFetcher(Context context, String folderId, Continuation<? super VaultDbFetcher> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.folderId = folderId;
    }

    @Override 
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new VaultDbFetcher(this.context, this.folderId, (Continuation) continuation);
    }
}
