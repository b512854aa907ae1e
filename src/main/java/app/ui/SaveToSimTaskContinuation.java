/*
 * Holds the suspended state of ContactsFragment.saveContactsToSim between resumptions: L$0 and L$1
 * keep two saved locals, result holds the value passed in, and label records where to continue. On
 * resume, it stores the result, sets label's top bit and calls saveContactsToSim again with
 * itself.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "landatro.device.manager.fragment.AllContactsFragment",
        f = "AllContactsFragment.kt",
        l = {560, 565},
        m = "saveToSimTask")
public final class SaveToSimTaskContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object result;

    public int label;

    public final ContactsFragment fragment;

    public SaveToSimTaskContinuation(ContactsFragment fragment, Continuation<? super SaveToSimTaskContinuation> completion) {
        super((Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return fragment.saveContactsToSim(this);
    }
}
