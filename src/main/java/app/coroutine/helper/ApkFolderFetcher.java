/*
 * Resolves the Drive id of a folder named "Apk" that sits inside a top-level folder named by the
 * app_name string resource, and returns it as a (success, id) pair. A non-blank id already held in
 * the preferences is returned at once with no Drive call. Otherwise, with a signed-in account, it
 * finds or creates the app folder and then finds or creates "Apk" beneath it. The id is saved
 * under "google_drive_id" only when the Apk folder is newly created. Any exception, or having no
 * account, yields (false, "").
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

@DebugMetadata(c = "landatro.device.manager.extensions.GoogleDriveHelperKt$getDriveApkFolder$2", f = "GoogleDriveHelper.kt", l = {}, m = "invokeSuspend")
public final class ApkFolderFetcher extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Pair<? extends Boolean, ? extends String>>, Object> {
    // Supplies the string resources, the signed-in account lookup and the Drive service.
    public final Context context;
    // Holds the cached folder id and the editor through which a newly created id is saved.
    public final AppPreferences settings;

    @Override 
    public final Object invoke(CoroutineScope scope, Continuation<? super Pair<? extends Boolean, ? extends String>> continuation) {
        // Builds a fresh instance bound to the given continuation and runs its body at once with
        // Unit as the resumed value; the scope argument is not used.
        return new ApkFolderFetcher(this.settings, this.context, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        Pair pair;
        // Rethrows if the coroutine resumed with a failure result; with Unit it does nothing.
        ResultKt.throwOnFailure(obj);
        String googleDriveId = this.settings.getGoogleDriveId();
        // Only a blank cached id triggers Drive work; a stored id is returned unchanged as (true,
        // id) at the end.
        if (InputUtils.isBlankText(googleDriveId)) {
            try {
                GoogleSignInAccount lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(this.context);
                // Without a signed-in account no Drive request is made.
                if (lastSignedInAccount == null) {
                    return new Pair(false, "");
                }
                Drive drive = AppUtils.getDriveService(this.context);
                // Lists non-trashed folders whose name matches the app name in the user's drive
                // space; only the first page of results is read.
                FileList appFolders = drive.files().list().setQ("mimeType='application/vnd.google-apps.folder' and name='" + this.context.getString(R.string.app_name) + "' and trashed = false").setFields("nextPageToken, files(id, name)").setPageToken(null).setSpaces("drive").execute();
                boolean createApkFolder = true;
                // first: app folder id, second: whether the app folder was just created
                if (appFolders.getFiles().size() > 0) {
                    // When several folders share the name, the first one listed is used.
                    String id = appFolders.getFiles().get(0).getId();
                    pair = new Pair(id, false);
                } else {
                    File file = new File();
                    file.setName(this.context.getString(R.string.app_name));
                    file.setMimeType("application/vnd.google-apps.folder");
                    // No parent is set, so the app folder is created at the top level of the
                    // drive.
                    String createdId = drive.files().create(file).setFields("id").execute().getId();
                    pair = new Pair(createdId, true);
                }
                String appFolderId = (String) pair.getFirst();
                FileList apkFolders = null;
                // A folder that was just created cannot hold an Apk folder yet, so the child
                // listing is skipped and apkFolders stays null, which forces creation below.
                if (!((Boolean) pair.getSecond()).booleanValue()) {
                    apkFolders = drive.files().list().setQ("mimeType = 'application/vnd.google-apps.folder' and '" + appFolderId + "' in parents and trashed = false and name = 'Apk'").setFields("nextPageToken, files(id, name)").setSpaces("drive").execute();
                }
                if (apkFolders != null && apkFolders.getFiles().size() > 0) {
                    createApkFolder = false;
                }
                // For example, if the app folder is found with one "Apk" child, the flag turns
                // false and that child's id is returned; if the app folder was just created,
                // apkFolders is null and a new "Apk" folder is made.
                if (createApkFolder) {
                    File apkFolder = new File();
                    apkFolder.setName("Apk");
                    apkFolder.setParents(Collections.singletonList(appFolderId));
                    apkFolder.setMimeType("application/vnd.google-apps.folder");
                    String apkFolderId = drive.files().create(apkFolder).setFields("id").execute().getId();
                    // Only a newly created folder id is written to preferences; an id found by
                    // listing is returned but not stored.
                    this.settings.editor.putString("google_drive_id", apkFolderId);
                    this.settings.editor.apply();
                    googleDriveId = apkFolderId;
                } else {
                    String existingId = apkFolders.getFiles().get(0).getId();
                    googleDriveId = existingId;
                }
            } catch (Exception e) {
                // Failures from any Drive call are reported as (false, "") instead of being
                // thrown.
                return new Pair(false, "");
            }
        }
        return new Pair(true, googleDriveId);
    }

    // The arity of 2 passed to the base class matches the scope and continuation arguments of
    // invoke.
    public ApkFolderFetcher(AppPreferences appPreferences, Context context, Continuation<? super ApkFolderFetcher> continuation) {
        super(2, (Continuation) continuation);
        this.settings = appPreferences;
        this.context = context;
    }

    @Override 
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Copies the captured preferences and context into a new instance for the given
        // continuation; the value argument is ignored.
        return (Continuation<Unit>) (Continuation) new ApkFolderFetcher(this.settings, this.context, (Continuation) continuation);
    }
}
