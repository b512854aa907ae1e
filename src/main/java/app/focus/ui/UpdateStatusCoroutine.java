/*
 * Coroutine body for a focus schedule's on/off switch. When run, it inverts the schedule's
 * isActivated flag and writes the schedule through the focus schedule DAO. invoke and create each
 * build a fresh instance carrying the same schedule and view model, and invokeSuspend does the
 * work in one step without suspending. The flag is changed on the schedule object itself, so every
 * holder of that object sees it.
 */
package app.focus.ui;

import landatro.device.manager.ui.focus_mode.FocusModeViewModel;

import app.focus.model.FocusSchedule;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "landatro.device.manager.ui.focus_mode.FocusModeViewModel$updateStatus$1",
        f = "FocusModeViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class UpdateStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FocusSchedule scheduleModel;
    public final FocusModeViewModel viewModel;

    public UpdateStatusCoroutine(FocusSchedule scheduleModel, FocusModeViewModel viewModel, Continuation<? super UpdateStatusCoroutine> continuation) {
        // Arity 2 matches Function2, which takes the scope and the continuation.
        super(2, (Continuation) continuation);
        this.scheduleModel = scheduleModel;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Continuation continuation = (Continuation) o1;
        return new UpdateStatusCoroutine(scheduleModel, viewModel, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> completion) {
        UpdateStatusCoroutine localCoroutine = new UpdateStatusCoroutine(scheduleModel, viewModel, (Continuation) completion);
        return (Continuation<Unit>) (Continuation) localCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows a failure carried by the resume result before anything is changed.
        ResultKt.throwOnFailure(object);
        // XOR with true flips the flag, so true becomes false and false becomes true.
        scheduleModel.isActivated ^= true;
        viewModel.digitalWellbeingDatabase.focusScheduleDao().update(scheduleModel);
        return Unit.INSTANCE;
    }
}
