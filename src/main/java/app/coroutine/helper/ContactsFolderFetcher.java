/*
 * Resolves the Drive id of the contacts folder, named by the contact_vcf string resource, under
 * the app folder given by AppUtils.resolveFolder, and returns it as a (success, id) pair. A
 * non-blank id cached in the preferences skips all Drive work. Otherwise it searches the app
 * folder for the contacts folder and creates it when none is found, saving the id under
 * "google_vcf_drive_id" only on creation. A null Drive service or a UserRecoverableAuthIOException
 * gives (false, ""). Any other throwable reaches the caller unchanged through sneakyThrow.
 */
package app.coroutine.helper;

import android.content.Context;

import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import landatro.device.manager.pro.R;

import app.async.tasks.AppUtils;
import app.util.AppPreferences;
import app.util.InputUtils;

import java.util.Collection;
import java.util.Collections;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "landatro.device.manager.extensions.GoogleDriveHelperKt$getDriveContactsFolder$2", f = "GoogleDriveHelper.kt", l = {}, m = "invokeSuspend")
public final class ContactsFolderFetcher extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Pair<? extends Boolean, ? extends String>>, Object> {
    public final Context context;
    public final AppPreferences settings;

    @Override 
    public final Object invoke(CoroutineScope scope, Continuation<? super Pair<? extends Boolean, ? extends String>> continuation) {
        // Creates a new instance for the given continuation and runs its body straight away with
        // Unit; the scope is ignored.
        return new ContactsFolderFetcher(this.settings, this.context, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        // This outer try only lets checked exceptions from the Drive calls escape through
        // sneakyThrow without being wrapped.
        try {
            Pair pair;
            FileList listExecute;
            ResultKt.throwOnFailure(obj);
            String googleVcfDriveId = this.settings.getGoogleVcfDriveId();
            // A stored non-blank id is returned as (true, id) without contacting Drive.
            if (InputUtils.isBlankText(googleVcfDriveId)) {
                try {
                    Drive driveService = AppUtils.getDriveService(this.context);
                    // A null service ends the call with a failure pair before any request is made.
                    if (driveService == null) {
                        return new Pair(false, "");
                    }
                    // Its second element is used as the parent folder id, and its first element
                    // decides whether the parent is searched for a child.
                    Pair<Boolean, String> appFolder = AppUtils.resolveFolder(driveService, this.context);
                    // When the first element is false, the parent is searched for a child folder
                    // with the contact_vcf name; when it is true, listExecute stays null, which
                    // leads to creation below.
                    if (!appFolder.getFirst().booleanValue()) {
                        listExecute = driveService.files().list().setQ("mimeType = 'application/vnd.google-apps.folder' and '" + appFolder.getSecond() + "' in parents and trashed = false and name = '" + this.context.getString(R.string.contact_vcf) + "'").setFields("nextPageToken, files(id, name)").setSpaces("drive").execute();
                    } else {
                        listExecute = null;
                    }
                    Collection files = null;
                    if (listExecute != null) {
                        files = listExecute.getFiles();
                    }
                    // first: folder id, second: whether the folder was just created
                    if (files != null && !files.isEmpty()) {
                        // If several folders match, the first one listed is used.
                        String id = listExecute.getFiles().get(0).getId();
                        pair = new Pair(id, false);
                    } else {
                        File file = new File();
                        file.setName(this.context.getString(R.string.contact_vcf));
                        // The new folder is placed inside the app folder from resolveFolder.
                        file.setParents(Collections.singletonList(appFolder.getSecond()));
                        file.setMimeType("application/vnd.google-apps.folder");
                        String createdId = driveService.files().create(file).setFields("id").execute().getId();
                        pair = new Pair(createdId, true);
                    }
                    String folderId = (String) pair.getFirst();
                    // Only a newly created folder's id is cached; a found folder's id is returned
                    // but not saved.
                    if (((Boolean) pair.getSecond()).booleanValue()) {
                        this.settings.editor.putString("google_vcf_drive_id", folderId);
                        this.settings.editor.apply();
                    }
                    googleVcfDriveId = folderId;
                } catch (UserRecoverableAuthIOException e) {
                    // Only this recoverable auth failure becomes a failure pair; every other
                    // exception goes to the outer catch.
                    return new Pair(false, "");
                }
            }
            return new Pair(true, googleVcfDriveId);
        } catch (Throwable throwable) {
            // sneakyThrow never returns, so the throw statement exists only to satisfy Java's
            // definite-return rules.
            throw sneakyThrow(throwable);
        }
    }

    public ContactsFolderFetcher(AppPreferences appPreferences, Context context, Continuation<? super ContactsFolderFetcher> continuation) {
        super(2, (Continuation) continuation);
        this.settings = appPreferences;
        this.context = context;
    }

    @Override 
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ContactsFolderFetcher(this.settings, this.context, (Continuation) continuation);
    }

    // Rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to the type parameter lets a checked exception be thrown without
        // declaring it.
        throw (T) thrown;
    }
}
