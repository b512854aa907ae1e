/*
 * A coroutine body that fills the view model's file-list live data from one Drive folder. It posts
 * a loading state, runs a single files.list request through the app-wide Drive service, turns each
 * returned entry into a FileInfo, and posts the list with a success state. Entries whose name
 * already exists inside the local contacts folder are flagged through FileInfo.selected. Any
 * exception, checked or not, leaves the body unchanged through rethrow.
 */
package app.drive.download;

import androidx.lifecycle.MutableLiveData;

import landatro.device.manager.application.AppController;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import app.model.FileInfo;
import app.device.util.StoragePaths;
import app.async.tasks.AppUtils;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.ui.data.LoadState;
import app.ui.data.Resource;

// Lists the files of the given Drive folder, newest first, and marks the ones already stored locally.
@DebugMetadata(c = "landatro.device.manager.ui.import_drive_contacts.ImportDriveContactsViewModel$fetchVcfFiles$1", f = "ImportDriveContactsViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchVcfFilesJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // Owner of the live data; the loading value and the success value both go to the same
    // instance.
    public final ImportDriveContactsViewModel viewModel;

    public final String folderId;

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((FetchVcfFilesJob) (Object) create(coroutineScope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        try {
            ResultKt.throwOnFailure(object);
            MutableLiveData liveData = this.viewModel.getVcfFilesLiveData();
            FileList fileList = null;
            // Loading is posted before any network work, so observers can show progress while the
            // request runs.
            liveData.postValue(new Resource<>(LoadState.LOADING, null, null));
            ArrayList<FileInfo> fileInfos = new ArrayList<>();
            Drive drive = AppUtils.getDriveService(AppController.ensureInstance());
            if (drive != null) {
                Drive.Files files = drive.files();
                if (files != null) {
                    Drive.Files.List listRequest = files.list();
                    if (listRequest != null) {
                        // Keeps only non-trashed Android package archives whose parent is
                        // folderId. For example, folder "abc" gives "... and 'abc' in parents and
                        // trashed = false".
                        Drive.Files.List queried = listRequest.setQ(new StringBuilder("mimeType = 'application/vnd.android.package-archive' and '").append((Object) this.folderId).append("' in parents and trashed = false").toString());
                        if (queried != null) {
                            Drive.Files.List withFields = queried.setFields("nextPageToken, files(id, name, webContentLink, createdTime)");
                            if (withFields != null) {
                                // Results come back newest first by creation time, and the built
                                // list keeps that order.
                                Drive.Files.List ordered = withFields.setOrderBy("createdTime desc");
                                if (ordered != null) {
                                    AbstractGoogleClientRequest request = ordered.setSpaces("drive");
                                    if (request != null) {
                                        fileList = (FileList) request.execute();
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // If the service or any builder step is null, the method returns without a success
            // post, so the last posted value stays the loading one.
            if (fileList == null) {
                return Unit.INSTANCE;
            }
            for (File file : fileList.getFiles()) {
                FileInfo fileInfo = new FileInfo();
                fileInfo.name = file.getName();
                // The size field receives the creation time in milliseconds since the epoch.
                // mimeType receives the Drive file id that the download job later passes to
                // files.get.
                fileInfo.size = file.getCreatedTime().getValue();
                fileInfo.mimeType = file.getId();
                String contactsPath = StoragePaths.contactsPath;
                String name = file.getName();
                java.io.File localFile = new java.io.File(contactsPath, name);
                // Selected means a local copy is present. A name that resolves outside the
                // contacts folder is never marked, even if such a file exists.
                fileInfo.selected = isInsideDirectory(new java.io.File(contactsPath), localFile) && localFile.exists();
                fileInfos.add(fileInfo);
            }
            MutableLiveData mutableLiveData = this.viewModel.getVcfFilesLiveData();
            // An empty folder still posts success, with an empty list and an empty message.
            mutableLiveData.postValue(new Resource<>(LoadState.SUCCESS, fileInfos, ""));
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public FetchVcfFilesJob(ImportDriveContactsViewModel viewModel, String folderId, Continuation<? super FetchVcfFilesJob> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.folderId = folderId;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FetchVcfFilesJob(this.viewModel, this.folderId, (Continuation) continuation);
    }

    private static boolean isInsideDirectory(java.io.File directory, java.io.File file) {
        try {
            String base = directory.getCanonicalPath();
            String prefix = base.endsWith(java.io.File.separator) ? base : base + java.io.File.separator;
            return file.getCanonicalPath().startsWith(prefix);
        } catch (java.io.IOException exception) {
            return false;
        }
    }

    // Lets checked exceptions from the Drive client pass through unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased at run time, so the original throwable is thrown as is. The
        // method never returns, and the caller's throw only satisfies the compiler.
        throw (T) thrown;
    }
}
