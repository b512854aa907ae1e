/*
 * A coroutine body that resolves the Drive folder holding the vcf files, in three stages. It first
 * checks for a cached id in the activity's preferences. It then finds the top-level folder named
 * after the app, and finally a child folder named by the contact_vcf string, creating missing
 * folders on the way. An empty string comes back when nobody is signed in or the top-level step
 * fails; failures in the later step reach the caller through rethrow.
 */
package app.drive.download;

import landatro.device.manager.ui.import_drive_contacts.ImportDriveContactsActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import app.async.tasks.AppUtils;
import app.util.AppPreferences;
import app.util.InputUtils;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Returns the Drive id of the vcf folder inside the app folder, creating folders as needed,
// and caches a non-blank id in the preferences.
@DebugMetadata(c = "landatro.device.manager.ui.import_drive_contacts.ImportDriveContactsActivity$getVcfDirectoryId$2", f = "ImportDriveContactsActivity.kt", l = {}, m = "invokeSuspend")
public final class GetVcfDirectoryIdJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImportDriveContactsActivity activity;

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((GetVcfDirectoryIdJob) (Object) create(coroutineScope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        try {
            ResultKt.throwOnFailure(object);
            InputUtils inputUtils = InputUtils.instance;
            // A non-blank cached id is returned without consulting Drive, so later runs make no
            // network calls.
            if (!InputUtils.isBlankText(this.activity.getPrefs().getGoogleVcfDriveId())) {
                return this.activity.getPrefs().getGoogleVcfDriveId();
            }
            // Without a last signed-in account, no Drive service is built and an empty id is
            // returned.
            GoogleSignInAccount signInAccount = GoogleSignIn.getLastSignedInAccount(this.activity);
            if (signInAccount == null) {
                return "";
            }
            Drive drive = AppUtils.getDriveService(this.activity);
            FileList vcfFolders = null;
            // Set once the app folder had to be created; an existing one is searched for the vcf folder.
            boolean folderCreated = false;
            String folderId;
            try {
                // Folders are matched by name only; when several share the app name, the first one
                // returned is used.
                FileList result = drive.files().list().setQ("mimeType='application/vnd.google-apps.folder' and name='" + this.activity.getString(landatro.device.manager.pro.R.string.app_name) + "' and trashed = false").setFields("nextPageToken, files(id, name)").setPageToken(null).setSpaces("drive").execute();
                if (result.getFiles().size() > 0) {
                    folderId = result.getFiles().get(0).getId();
                    folderCreated = false;
                } else {
                    folderCreated = true;
                    File folder = new File();
                    folder.setName(this.activity.getString(landatro.device.manager.pro.R.string.app_name));
                    folder.setMimeType("application/vnd.google-apps.folder");
                    // Created with no parents, the folder is placed at the top level of the user's
                    // Drive; only its id is requested back.
                    folderId = drive.files().create(folder).setFields("id").execute().getId();
                    folderCreated = true;
                }
            }
            catch (Exception exception) {
                // Any failure here returns an empty id, and nothing is cached.
                return "";
            }
            if (!folderCreated) {
                // Skipped for a folder just created, since it cannot hold a child yet. vcfFolders
                // then stays null, and the else branch below creates the vcf folder.
                vcfFolders = drive.files().list().setQ(new StringBuilder("mimeType = 'application/vnd.google-apps.folder' and '").append(folderId).append("' in parents and trashed = false and name='").append(this.activity.getString(landatro.device.manager.pro.R.string.contact_vcf)).append('\'').toString()).setFields("nextPageToken, files(id, name)").setSpaces("drive").execute();
            }
            String vcfFolderId;
            if (vcfFolders != null && vcfFolders.getFiles().size() > 0) {
                vcfFolderId = vcfFolders.getFiles().get(0).getId();
            } else {
                File vcfFolder = new File();
                vcfFolder.setName(this.activity.getString(landatro.device.manager.pro.R.string.contact_vcf));
                // The parent places the vcf folder inside the app folder. On a first run with no
                // cache and no app folder, both folders are created and the vcf id is stored; the
                // next run returns it from the cache.
                vcfFolder.setParents(Collections.singletonList(folderId));
                vcfFolder.setMimeType("application/vnd.google-apps.folder");
                vcfFolderId = drive.files().create(vcfFolder).setFields("id").execute().getId();
            }
            inputUtils = InputUtils.instance;
            // A blank id is not stored, so the next run searches Drive again.
            if (!InputUtils.isBlankText(vcfFolderId)) {
                AppPreferences prefs = this.activity.getPrefs();
                // apply writes the preference asynchronously, and the id is returned without
                // waiting for the write.
                prefs.editor.putString("google_vcf_drive_id", vcfFolderId);
                prefs.editor.apply();
            }
            return vcfFolderId;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public GetVcfDirectoryIdJob(ImportDriveContactsActivity activity, Continuation<? super GetVcfDirectoryIdJob> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GetVcfDirectoryIdJob(this.activity, (Continuation) continuation);
    }

    // Lets checked exceptions from the Drive client pass through unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is rethrown unchanged and the method never
        // returns normally.
        throw (T) thrown;
    }
}
