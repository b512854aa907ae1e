/*
 * Suspend body that stores the credential DAO's label count on the activity, or zero when the
 * activity has no DAO. Both invoke and create build a fresh instance bound to the same activity;
 * invoke then runs the body at once with Unit.
 */
package app.passmanager.backup;

import landatro.device.manager.passmanager.AddPasswordActivity;

import app.database.dao.CredentialDao;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "landatro.device.manager.passmanager.AddPasswordActivity$populateLabelSpinner$1", f = "AddPasswordActivity.kt", l = {}, m = "invokeSuspend")
public final class AddPasswordLabelsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AddPasswordActivity activity;

    @Override
    public Object invoke(Object scope, Object completion) {
        return new AddPasswordLabelsCoroutine(activity, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the resumed result carries a failure, before any DAO work.
        ResultKt.throwOnFailure(result);
        AddPasswordActivity activity = this.activity;
        CredentialDao passwordDao = activity.passwordDao;
        // There is no suspension point here: the DAO call returns directly and the body finishes
        // in one pass.
        activity.labelCount = passwordDao == null ? 0 : passwordDao.getLabelCount();
        return Unit.INSTANCE;
    }

    public AddPasswordLabelsCoroutine(AddPasswordActivity activity, Continuation<? super AddPasswordLabelsCoroutine> completion) {
        // Arity 2 matches the Function2 shape of scope plus completion.
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AddPasswordLabelsCoroutine(activity, (Continuation) completion);
    }
}
