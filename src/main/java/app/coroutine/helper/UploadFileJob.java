/*
 * Uploads a local file into a given Drive folder as a starred file and returns the new file's id.
 * Before the upload, every non-trashed file of the same name in that folder is deleted. A null
 * context or a null Drive service returns an empty string with no request made. Any exception from
 * the Drive calls is rethrown unchanged through sneakyThrow, so it reaches the coroutine's caller.
 * create and invoke rebuild the job from the five captured values before running it.
 */
package app.coroutine.helper;

import android.content.Context;

import com.google.api.client.http.FileContent;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.FileList;

import app.async.tasks.AppUtils;

import java.io.File;
import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "landatro.device.manager.extensions.GoogleDriveHelperKt$uploadFileToGoogleDriveSuspend$2", f = "GoogleDriveHelper.kt", l = {}, m = "invokeSuspend")

public final class UploadFileJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String parentId;
    public final File file;
    public final Context context;
    public final String fileName;
    public final String mimeType;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UploadFileJob(context, fileName, parentId, mimeType, file, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return new UploadFileJob(context, fileName, parentId, mimeType, file, (Continuation<? super UploadFileJob>) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            if (this.context == null) {
                // Callers have to tell this empty string apart from a real id.
                return "";
            }
            Drive drive = AppUtils.createDriveService(this.context);
            if (drive == null) {
                return "";
            }
            com.google.api.services.drive.model.File driveFile = new com.google.api.services.drive.model.File();
            driveFile.setName(this.fileName).setStarred(Boolean.TRUE).setParents(CollectionsKt.listOf(new String[]{this.parentId}));
            // Escape backslashes and single quotes so the name stays a literal in the Drive query
            String queryName = String.valueOf(this.fileName).replace("\\", "\\\\").replace("'", "\\'");
            // For parent P and name a'b, the query reads 'P' in parents and trashed = false and
            // name = 'a\'b'.
            FileList matches = drive.files().list().setQ((char) 39 + this.parentId + "' in parents and trashed = false and name = '" + queryName + (char) 39).setFields("nextPageToken, files(id, name)").setSpaces("drive").execute();
            Iterator<com.google.api.services.drive.model.File> it = matches.getFiles().iterator();
            // Every match is deleted, so duplicates are all removed; an empty list deletes
            // nothing.
            while (it.hasNext()) {
                drive.files().delete(it.next().getId()).execute();
            }
            FileContent fileContent = new FileContent(this.mimeType, this.file);
            // Metadata and content go up in one request, and the id is read from the returned
            // metadata.
            com.google.api.services.drive.model.File uploaded = drive.files().create(driveFile, fileContent).execute();
            return uploaded.getId();
        } catch (Throwable thrown) {
            // sneakyThrow never returns, so this throw only satisfies the compiler; a failure
            // rethrown by ResultKt is caught and passed on the same way.
            throw sneakyThrow(thrown);
        }
    }

    public UploadFileJob(Context context, String fileName, String parentId, String mimeType, File file, Continuation<? super UploadFileJob> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.fileName = fileName;
        this.parentId = parentId;
        this.mimeType = mimeType;
        this.file = file;
    }

    // Rethrows checked exceptions of the Drive calls without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception is thrown as is,
        // whether checked or not.
        throw (T) thrown;
    }
}
