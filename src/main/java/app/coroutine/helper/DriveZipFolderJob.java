/*
 * Finds or creates a folder named "Password" inside a Drive folder named after the app. It returns
 * a Pair of a success flag and either the Password folder's id or error text. An id cached in
 * AppPreferences under GOOGLE_PASS_DRIVE_ID skips every Drive request. Otherwise a signed-in
 * Google account is required: the app folder is looked up by name or created at the Drive root,
 * then its Password child is looked up or created. The Drive execute calls block on the network,
 * which Android forbids on the main thread.
 */
package app.coroutine.helper;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;
import landatro.device.manager.pro.R;

import app.async.tasks.AppUtils;
import app.util.InputUtils;
import app.util.AppPreferences;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "landatro.device.manager.extensions.GoogleDriveHelperKt$getDriveZipFolder$2", f = "GoogleDriveHelper.kt", l = {}, m = "invokeSuspend")
public final class DriveZipFolderJob extends SuspendLambda implements Function2<Object, Object, Object> {

    final public Context context;
    final public AppPreferences holder;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DriveZipFolderJob(holder, context, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return new DriveZipFolderJob(holder, context, (Continuation<? super DriveZipFolderJob>) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String appFolderId;
        ResultKt.throwOnFailure(obj);
        // An empty default stands for no cached id; a cached id is returned without checking the
        // folder on Drive.
        String passwordFolderId = holder.preferences.getString("GOOGLE_PASS_DRIVE_ID", "");
        boolean blankText = InputUtils.isBlankText(passwordFolderId);
        if (!blankText) {
            return new Pair(Boolean.TRUE, passwordFolderId);
        }
        try {
            GoogleSignInAccount lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(this.context);
            if (lastSignedInAccount == null) {
                // With no signed-in account the result is (false, "") and no network call is made,
                // the same result as a recoverable auth error below.
                return new Pair(Boolean.FALSE, "");
            }
            Drive drive = AppUtils.getDriveService(this.context);
            // The query matches non-trashed folders with exactly the app's name, and the fields
            // mask keeps only ids and names in the response.
            Drive.Files.List listRequest = drive.files().list().setQ("mimeType='application/vnd.google-apps.folder' and name='" + this.context.getString(R.string.app_name) + "' and trashed = false").setFields("nextPageToken, files(id, name)");
            FileList passwordFolders = null;
            // Only the first page is read, since the page token stays null.
            FileList appFolders = listRequest.setPageToken(null).setSpaces("drive").execute();
            boolean folderCreated;
            // With several same-named folders, the first one returned is used.
            if (appFolders.getFiles().size() > 0) {
                String id = appFolders.getFiles().get(0).getId();
                Intrinsics.checkNotNullExpressionValue(id, "result.files[0].id");
                appFolderId = id;
                folderCreated = false;
            } else {
                File file = new File();
                file.setName(this.context.getString(R.string.app_name));
                file.setMimeType("application/vnd.google-apps.folder");
                // No parent is set, so the new folder lands at the Drive root; only its id is
                // requested back.
                String id = drive.files().create(file).setFields("id").execute().getId();
                Intrinsics.checkNotNullExpressionValue(id, "file.id");
                appFolderId = id;
                folderCreated = true;
            }
            // Only an existing app folder can already contain the "Password" folder
            if (!folderCreated) {
                passwordFolders = drive.files().list().setQ("mimeType = 'application/vnd.google-apps.folder' and '" + appFolderId + "' in parents and trashed = false and name = 'Password'").setFields("nextPageToken, files(id, name)").setSpaces("drive").execute();
            }
            // passwordFolders stays null when the app folder was just created, so the "Password" folder
            // is always created in that case.
            if (passwordFolders == null || passwordFolders.getFiles().size() <= 0) {
                File passwordFolder = new File();
                passwordFolder.setName("Password");
                passwordFolder.setParents(CollectionsKt.listOf(appFolderId));
                passwordFolder.setMimeType("application/vnd.google-apps.folder");
                String id = drive.files().create(passwordFolder).setFields("id").execute().getId();
                Intrinsics.checkNotNullExpressionValue(id, "file1.id");
                passwordFolderId = id;
                // Caching the new id makes later calls return at the preference check without any
                // Drive request.
                this.holder.editor.putString("GOOGLE_PASS_DRIVE_ID", passwordFolderId);
                this.holder.editor.apply();
                return new Pair(Boolean.TRUE, passwordFolderId);
            }
            // As with the app folder, the first match wins when several Password folders exist.
            String id = passwordFolders.getFiles().get(0).getId();
            Intrinsics.checkNotNullExpressionValue(id, "resultApk.files[0].id");
            return new Pair(Boolean.TRUE, id);
        } catch (UserRecoverableAuthIOException e) {
            Intrinsics.checkNotNullParameter(e, "e");
            return new Pair(Boolean.FALSE, "");
        } catch (Exception e) {
            e.printStackTrace();
            return new Pair(Boolean.FALSE, "Network Error");
        }
    }

    public DriveZipFolderJob(AppPreferences appPreferences, Context context, Continuation<? super DriveZipFolderJob> continuation) {
        super(2, (Continuation) continuation);
        this.holder = appPreferences;
        this.context = context;
    }
}
