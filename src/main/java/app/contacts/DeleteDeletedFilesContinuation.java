/*
 * Holds the paused state of deleteDeletedFilesOnDrive, with three L$ slots for saved values, label
 * for the resume step and result for the value handed back.
 */
package app.contacts;

import landatro.device.manager.work_manager.SyncVaultToDriveWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "landatro.device.manager.work_manager.SyncVaultToDriveWorker", f = "SyncVaultToDriveWorker.kt", l = {200, 201}, m = "deleteDeletedFilesOnDrive")
public final class DeleteDeletedFilesContinuation extends ContinuationImpl {
    public final SyncVaultToDriveWorker worker;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public int label;
    public Object result;


    public DeleteDeletedFilesContinuation(SyncVaultToDriveWorker worker, Continuation<? super DeleteDeletedFilesContinuation> continuation) {
        super((Continuation) continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Calls the worker's instance method with this object, while the other two continuations
        // call static methods that take the worker, and the sign bit set just above marks the call
        // as a resume.
        return this.worker.deleteDeletedFilesOnDrive(this);
    }
}
