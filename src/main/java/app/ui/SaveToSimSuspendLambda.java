/*
 * Coroutine body that writes the captured contacts to the SIM through
 * DeviceUtils.saveContactsToSim, using the captured fragment's context, and returns Unit.
 */
package app.ui;

import app.device.util.DeviceUtils;
import app.model.ContactWithRelations;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "landatro.device.manager.fragment.AllContactsFragment$saveToSimTask$2", f = "AllContactsFragment.kt", l = {}, m = "invokeSuspend")
/* compiled from: AllContactsFragment.kt */
public final class SaveToSimSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContactsFragment fragment;
    public final ArrayList<ContactWithRelations> contacts;


    public SaveToSimSuspendLambda(ContactsFragment contactsFragment, ArrayList<ContactWithRelations> arrayList, Continuation<? super SaveToSimSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = contactsFragment;
        this.contacts = arrayList;
    }


    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a new instance with the same fragment and list, so each invoke runs a fresh body.
        return (Continuation<Unit>) (Continuation) new SaveToSimSuspendLambda(this.fragment, this.contacts, (Continuation) continuation);
    }


    @Override
    public Object invoke(Object obj, Object continuation) {
        return ((SaveToSimSuspendLambda) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any contact is written.
        ResultKt.throwOnFailure(obj);
        // The context is read only when the body runs. Fragment.getContext returns null if the
        // fragment is no longer attached by then.
        DeviceUtils.INSTANCE.saveContactsToSim(this.fragment.getContext(), this.contacts);
        return Unit.INSTANCE;
    }
}
