/*
 * Resolves the Drive id of a folder named "Vault" inside a top-level folder named by the app_name
 * string resource, and returns it as a (success, id) pair. The cached id is read straight from the
 * "google_drive_vault_id" preference, and a non-blank value is returned with no Drive call.
 * Otherwise, with a signed-in account, it finds or creates the app folder and then finds or
 * creates "Vault" under it. The id is stored only when the Vault folder is newly created. No
 * account, or an IOException, gives (false, ""), while other exceptions propagate.
 */
package app.coroutine.helper;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;
import landatro.device.manager.pro.R;

import app.async.tasks.AppUtils;
import app.util.AppPreferences;
import app.util.InputUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "landatro.device.manager.extensions.GoogleDriveHelperKt$getDriveVaultFolder$2", f = "GoogleDriveHelper.kt", l = {}, m = "invokeSuspend")
public final class VaultFolderFetcher extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Pair<? extends Boolean, ? extends String>>, Object> {
    // Supplies the string resources, the signed-in account lookup and the Drive service.
    public final Context context;
    // Gives access to the raw preferences and to the editor used to save a new vault folder id.
    public final AppPreferences settings;

    @Override 
    public final Object invoke(CoroutineScope scope, Continuation<? super Pair<? extends Boolean, ? extends String>> continuation) {
        // Builds a new instance for the given continuation and runs it at once with Unit; the
        // scope is ignored.
        return new VaultFolderFetcher(this.settings, this.context, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        Pair pair;
        ResultKt.throwOnFailure(obj);
        // Starts true and turns false only when an existing Vault folder is listed.
        boolean createVaultFolder = true;
        // An unset key reads as "", which counts as blank and starts the Drive lookup.
        String googleDriveVaultId = this.settings.preferences.getString("google_drive_vault_id", "");
        if (InputUtils.isBlankText(googleDriveVaultId)) {
            try {
                GoogleSignInAccount lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(this.context);
                // Without a signed-in account no Drive request is made.
                if (lastSignedInAccount == null) {
                    return new Pair(false, "");
                }
                Drive drive = AppUtils.getDriveService(this.context);
                // Lists non-trashed folders whose name matches the app name in the user's drive
                // space; only the first page is read.
                FileList appFolders = drive.files().list().setQ("mimeType='application/vnd.google-apps.folder' and name='" + this.context.getString(R.string.app_name) + "' and trashed = false").setFields("nextPageToken, files(id, name)").setPageToken(null).setSpaces("drive").execute();
                // first: app folder id, second: whether the app folder was just created
                if (appFolders.getFiles().size() > 0) {
                    // When several folders share the name, the first one listed is used.
                    String id = appFolders.getFiles().get(0).getId();
                    pair = new Pair(id, false);
                } else {
                    File file = new File();
                    file.setName(this.context.getString(R.string.app_name));
                    file.setMimeType("application/vnd.google-apps.folder");
                    // With no parent set, the app folder is created at the top level of the drive.
                    String createdId = drive.files().create(file).setFields("id").execute().getId();
                    pair = new Pair(createdId, true);
                }
                String appFolderId = (String) pair.getFirst();
                FileList vaultFolders = null;
                // A just-created app folder cannot hold a Vault folder, so the listing is skipped
                // and vaultFolders stays null.
                if (!((Boolean) pair.getSecond()).booleanValue()) {
                    vaultFolders = drive.files().list().setQ("mimeType = 'application/vnd.google-apps.folder' and '" + appFolderId + "' in parents and trashed = false and name = 'Vault'").setFields("nextPageToken, files(id, name)").setSpaces("drive").execute();
                }
                if (vaultFolders != null && vaultFolders.getFiles().size() > 0) {
                    createVaultFolder = false;
                }
                // For example, if the app folder exists with one "Vault" child, that child's id is
                // returned unsaved; if the app folder was just created, vaultFolders is null and a
                // new "Vault" folder is made and saved.
                if (createVaultFolder) {
                    File vaultFolder = new File();
                    vaultFolder.setName("Vault");
                    vaultFolder.setParents(Collections.singletonList(appFolderId));
                    vaultFolder.setMimeType("application/vnd.google-apps.folder");
                    googleDriveVaultId = drive.files().create(vaultFolder).setFields("id").execute().getId();
                    // Only a newly created folder id is persisted; the editor's apply writes it
                    // without waiting.
                    this.settings.editor.putString("google_drive_vault_id", googleDriveVaultId);
                    this.settings.editor.apply();
                } else {
                    // A found folder's id is returned but not written to preferences, so later
                    // calls repeat the lookup.
                    googleDriveVaultId = vaultFolders.getFiles().get(0).getId();
                }
            } catch (IOException e) {
                // Only IOException is turned into a failure pair; runtime exceptions reach the
                // caller.
                return new Pair(false, "");
            }
        }
        // On the cached path this returns the stored id; on the lookup path it returns the found
        // or created one.
        return new Pair(true, googleDriveVaultId);
    }

    // The arity of 2 matches invoke's scope and continuation parameters.
    public VaultFolderFetcher(AppPreferences appPreferences, Context context, Continuation<? super VaultFolderFetcher> continuation) {
        super(2, (Continuation) continuation);
        this.settings = appPreferences;
        this.context = context;
    }

    @Override 
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new VaultFolderFetcher(this.settings, this.context, (Continuation) continuation);
    }
}
