/*
 * Holds the paused state of SyncVaultToDriveWorker.getDbFromDrive so that the coroutine can resume
 * where it stopped. The seven L$ slots keep values across suspensions, label records the step to
 * resume at, and result receives the value delivered on resume.
 */
package app.contacts;

import landatro.device.manager.work_manager.SyncVaultToDriveWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "landatro.device.manager.work_manager.SyncVaultToDriveWorker", f = "SyncVaultToDriveWorker.kt", l = {216, 233, 237}, m = "getDbFromDrive")
public final class DbFromDriveContinuation extends ContinuationImpl {
    public final SyncVaultToDriveWorker worker;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public int label;
    public Object result;


    public DbFromDriveContinuation(SyncVaultToDriveWorker worker, Continuation<? super DbFromDriveContinuation> continuation) {
        super((Continuation) continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells getDbFromDrive that this call resumes this frame rather than
        // starting a new one.
        this.label |= Integer.MIN_VALUE;
        return SyncVaultToDriveWorker.getDbFromDrive(this.worker, null, this);
    }
}
