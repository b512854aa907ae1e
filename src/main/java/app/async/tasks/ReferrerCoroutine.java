package app.async.tasks;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import landatro.device.manager.activity.MainActivity;

/**
 * Coroutine body launched by MainActivityReferrerListener: the install referrer carries the code
 * of the user who shared the app link, and CreateTempUserTask trades it for a temporary user id.
 */
public final class ReferrerCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final MainActivity activity;
    public final String referrer;

    public ReferrerCoroutine(MainActivity activity, String referrer, Continuation<?> completion) {
        this.activity = activity;
        this.referrer = referrer;
    }

    /**
     * Returns the task's result, or COROUTINE_SUSPENDED while it waits; the coroutine is then resumed
     * through continuation.
     */
    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        if (referrer == null || referrer.isEmpty()) {
            return Unit.INSTANCE;
        }
        return new CreateTempUserTask(activity, referrer).execute(continuation);
    }
}
