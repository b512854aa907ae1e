/*
 * Coroutine step that makes the contacts progress bar visible and does nothing if the view binding
 * is null. create and invoke each build a fresh instance over the same fragment. invokeSuspend
 * runs straight through with no suspension point and returns Unit. HideProgressAndRefreshTask
 * hides the same bar.
 */
package app.ui;

import android.view.View;
import android.widget.ProgressBar;

import app.ui.binding.ContactFragmentBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "landatro.device.manager.fragment.AllContactsFragment$updateDataListTask$2", f = "AllContactsFragment.kt", l = {}, m = "invokeSuspend")
public final class ShowContactsProgressTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ContactsFragment fragment;

    public ShowContactsProgressTask(ContactsFragment contactsFragment, Continuation<? super ShowContactsProgressTask> continuation) {
        super(2, (Continuation) continuation);
        fragment = contactsFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowContactsProgressTask(fragment, (Continuation<? super ShowContactsProgressTask>) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return new ShowContactsProgressTask(fragment, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ProgressBar progressBar;
        // Passes on a failure carried by the resume value before any view is touched.
        ResultKt.throwOnFailure(obj);
        // A null binding means there is no view to update, so the lookup is null-checked.
        ContactFragmentBinding binding = fragment.binding;
        if (binding == null) {
            progressBar = null;
        } else {
            progressBar = binding.progress;
        }
        if (progressBar != null) {
            // VISIBLE here; HideProgressAndRefreshTask sets the same bar to GONE.
            progressBar.setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
