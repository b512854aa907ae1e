/*
 * Opens the content of a Drive file as an InputStream, using a Drive instance that the caller
 * supplies. No preferences or account lookup are involved. A null id or Drive, a null Files or Get
 * object, or an IOException while opening all give null instead of a stream. A returned stream is
 * left open for the caller.
 */
package app.coroutine.helper;

import com.google.api.services.drive.Drive;

import java.io.IOException;
import java.io.InputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "landatro.device.manager.extensions.GoogleDriveHelperKt$downloadFile$2", f = "GoogleDriveHelper.kt", l = {}, m = "invokeSuspend")
public final class DriveFileDownloader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super InputStream>, Object> {
    public final Drive drive;
    public final String fileId;

    @Override 
    public final Object invoke(CoroutineScope scope, Continuation<? super InputStream> continuation) {
        // Runs a new instance bound to the given continuation at once with Unit; the scope is
        // ignored.
        return new DriveFileDownloader(this.fileId, this.drive, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        InputStream inputStream = null;
        // This sits outside the try, so a failure result propagates instead of being turned into
        // null.
        ResultKt.throwOnFailure(obj);
        try {
            if (this.fileId == null || this.drive == null) {
                return null;
            }
            Drive.Files files = this.drive.files();
            // Each step of the request chain is null-checked, so any null along the way leaves
            // inputStream null.
            if (files != null) {
                Drive.Files.Get get = files.get(this.fileId);
                if (get != null) {
                    // Starts the media download and returns the response body as a stream.
                    inputStream = get.executeMediaAsInputStream();
                }
            }
            return inputStream;
        } catch (IOException e) {
            return null;
        }
    }

    public DriveFileDownloader(String fileId, Drive drive, Continuation<? super DriveFileDownloader> continuation) {
        super(2, (Continuation) continuation);
        this.fileId = fileId;
        this.drive = drive;
    }

    @Override 
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DriveFileDownloader(this.fileId, this.drive, (Continuation) continuation);
    }
}
