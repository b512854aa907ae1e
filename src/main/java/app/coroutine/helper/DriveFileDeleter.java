/*
 * Deletes one Drive file by id, using the Drive service from AppUtils, and reports the outcome as
 * a Boolean. A null context returns an empty string without touching Drive. A null service returns
 * false, and a finished delete returns true. Errors from the delete call are not caught here:
 * sneakyThrow passes them to the caller unchanged, checked or not.
 */
package app.coroutine.helper;

import android.content.Context;

import com.google.api.services.drive.Drive;

import app.async.tasks.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "landatro.device.manager.extensions.GoogleDriveHelperKt$deleteDriveFile$2", f = "GoogleDriveHelper.kt", l = {}, m = "invokeSuspend")
public final class DriveFileDeleter extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    public final Context context;
    public final String fileId;

    @Override 
    public final Object invoke(CoroutineScope scope, Continuation<? super Boolean> continuation) {
        // Runs a fresh copy bound to the given continuation at once; the scope is not used.
        return new DriveFileDeleter(context, fileId, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            Context context = this.context;
            // With no context no request is made, and the result is the empty string rather than a
            // Boolean.
            if (context == null) {
                return "";
            }
            Drive driveService = AppUtils.getDriveService(context);
            if (driveService == null) {
                return Boolean.valueOf(false);
            }
            // execute blocks until the request finishes; if it throws, the true result is never
            // returned.
            driveService.files().delete(this.fileId).execute();
            return Boolean.valueOf(true);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // The arity of 2 matches invoke's scope and continuation parameters.
    public DriveFileDeleter(Context context, String fileId, Continuation<? super DriveFileDeleter> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.fileId = fileId;
    }

    @Override 
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DriveFileDeleter(this.context, this.fileId, (Continuation) continuation);
    }

    // Rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
