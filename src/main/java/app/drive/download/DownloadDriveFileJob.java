/*
 * A coroutine body that copies one Drive file into the local contacts folder on disk. It builds
 * the folder and a local file from the entry's name, refuses names that resolve outside the
 * folder, and records the local path on the FileInfo. A missing local file is streamed from Drive
 * through the activity's Drive service. An existing one is handed to
 * ImportDriveContactsActivity.onFileExists instead. The body never suspends, so invokeSuspend
 * returns the Boolean itself.
 */
package app.drive.download;

import landatro.device.manager.ui.import_drive_contacts.ImportDriveContactsActivity;

import com.google.api.services.drive.Drive;

import app.model.FileInfo;
import app.device.util.StoragePaths;
import app.async.tasks.AppUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Downloads one Drive file into the local contacts folder unless a copy is already there.
// Returns true only when a download was attempted and finished without an I/O error.
@DebugMetadata(c = "landatro.device.manager.ui.import_drive_contacts.ImportDriveContactsActivity$downloadGoogleDriveFile$2", f = "ImportDriveContactsActivity.kt", l = {}, m = "invokeSuspend")
public final class DownloadDriveFileJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // Shared with the caller: this job writes its path field, and its mimeType field is passed to
    // files.get as the Drive file id.
    public final FileInfo fileInfo;

    public final ImportDriveContactsActivity activity;

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        // Builds a fresh job bound to the given continuation and runs it straight away with a unit
        // result.
        return ((DownloadDriveFileJob) (Object) create(coroutineScope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        String contactsPath = StoragePaths.contactsPath;
        File directory = new File(contactsPath);
        // The folder is made with its parents (the app's root folder may not exist yet); a failure
        // surfaces when the file is opened below.
        if (!directory.exists()) {
            directory.mkdirs();
        }
        String name = this.fileInfo.name;
        File localFile = new File(directory, name);
        // Example: a name of "../x.vcf" resolves to a path beside the folder, so nothing is
        // written and false is returned.
        if (!isInsideDirectory(directory, localFile)) {
            return Boolean.FALSE;
        }
        // Set before the existence check, so both the download branch and the onFileExists branch
        // see the local location.
        this.fileInfo.path = directory + "/" + this.fileInfo.name;
        if (!localFile.exists()) {
            String targetName = this.fileInfo.name;
            File target = new File(directory, targetName);
            Drive drive = null;
            OutputStream stream;
            try {
                // Opening the stream creates or truncates the target. If that fails there is
                // nothing to clean up, so false is returned at once.
                stream = new FileOutputStream(target);
            } catch (FileNotFoundException exception) {
                exception.printStackTrace();
                return Boolean.FALSE;
            }
            try {
                ImportDriveContactsActivity host = this.activity;
                if (host != null) {
                    drive = AppUtils.getDriveService(host);
                }
                if (drive != null) {
                    Drive.Files files = drive.files();
                    if (files != null) {
                        Drive.Files.Get get = files.get(this.fileInfo.mimeType);
                        if (get != null) {
                            get.executeMediaAndDownloadTo(stream);
                        }
                    }
                }
                if (stream != null) {
                    stream.close();
                }
                if (stream != null) {
                    stream.flush();
                }
                return Boolean.TRUE;
            } catch (IOException exception) {
                try {
                    stream.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
                // The partial file is removed so that a later run finds no local copy and
                // downloads again, rather than reporting the file as existing.
                target.delete();
                return Boolean.FALSE;
            }
        }
        ImportDriveContactsActivity.onFileExists(this.activity, this.fileInfo);
        return Boolean.FALSE;
    }

    public DownloadDriveFileJob(FileInfo fileInfo, ImportDriveContactsActivity activity, Continuation<? super DownloadDriveFileJob> continuation) {
        super(2, (Continuation) continuation);
        this.fileInfo = fileInfo;
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DownloadDriveFileJob(this.fileInfo, this.activity, (Continuation) continuation);
    }

    // Compares canonical paths, with a separator appended to the folder path so a sibling such as
    // /a/contacts2/x does not match /a/contacts. An empty name resolves to the folder itself and
    // fails, as does any I/O error.
    private static boolean isInsideDirectory(File directory, File file) {
        try {
            String base = directory.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return file.getCanonicalPath().startsWith(prefix);
        } catch (IOException exception) {
            return false;
        }
    }
}
