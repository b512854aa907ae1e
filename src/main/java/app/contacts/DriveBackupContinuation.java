/*
 * Holds the resume state for SyncVaultToDriveWorker.updateDriveBackupFile; it keeps no values
 * between steps, only label and the delivered result.
 */
package app.contacts;

import landatro.device.manager.work_manager.SyncVaultToDriveWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "landatro.device.manager.work_manager.SyncVaultToDriveWorker", f = "SyncVaultToDriveWorker.kt", l = {184}, m = "updateDriveBackupFile")
public final class DriveBackupContinuation extends ContinuationImpl {
    public final SyncVaultToDriveWorker worker;
    public int label;
    public Object result;


    public DriveBackupContinuation(SyncVaultToDriveWorker worker, Continuation<? super DriveBackupContinuation> continuation) {
        super((Continuation) continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this as a resume of this frame, and null is passed for the method's
        // other parameter.
        this.label |= Integer.MIN_VALUE;
        return SyncVaultToDriveWorker.updateDriveBackupFile(this.worker, null, this);
    }
}
