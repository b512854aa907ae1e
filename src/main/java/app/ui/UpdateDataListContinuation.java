/*
 * Holds the suspended state of a filterContacts call on ContactsFragment: arg0 to arg3 keep saved
 * values, labelBits the resume point and result the value delivered on resumption. invokeSuspend
 * stores that value, sets the sign bit of labelBits and calls filterContacts again with null
 * arguments and this object, which carries the saved state.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "landatro.device.manager.fragment.AllContactsFragment", f = "AllContactsFragment.kt", l = {527, 546}, m = "updateDataListTask")
public final class UpdateDataListContinuation extends ContinuationImpl {
    public Object arg0;
    public Object arg1;
    public Object arg2;
    public Object arg3;
    public int labelBits;
    public Object result;
    public final ContactsFragment owner;

    public UpdateDataListContinuation(ContactsFragment fragment, Continuation<? super UpdateDataListContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.filterContacts(null, null, this);
    }
}
