/*
 * Coroutine body that saves one FocusSchedule through focusScheduleDao().update on the
 * SelectSchedulesActivity's DigitalWellbeingDatabase. SelectSchedulesCallback launches it on the
 * IO dispatcher after flipping the schedule's isActivated flag, so the write runs off the main
 * thread. create builds a fresh instance bound to the given continuation, and invoke runs that
 * instance straight away with Unit as its input.
 */
package app.async.tasks;

import landatro.device.manager.activity.SelectSchedulesActivity;
import landatro.device.manager.room.digital_wellbeing.DigitalWellbeingDatabase;

import app.focus.model.FocusSchedule;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(
   c = "landatro.device.manager.activity.SelectSchedulesActivity$mAdapter$2$1$onCheckChange$1",
   f = "SelectSchedulesActivity.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ScheduleToggleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SelectSchedulesActivity activity;
   public final FocusSchedule model;

   public ScheduleToggleCoroutine(SelectSchedulesActivity activity, FocusSchedule model, Continuation completion) {
      super(2, completion);
      this.activity = activity;
      this.model = model;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new ScheduleToggleCoroutine(this.activity, this.model, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ScheduleToggleCoroutine)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failure result passed into the resume is rethrown here, before any database work.
      ResultKt.throwOnFailure(result);
      DigitalWellbeingDatabase database = this.activity.digitalWellbeingDatabase;
      // An unset lateinit database field raises UninitializedPropertyAccessException naming
      // "digitalWellbeingDatabase" instead of a plain NullPointerException.
      if (database == null) {
         Intrinsics.throwUninitializedPropertyAccessException("digitalWellbeingDatabase");
         throw null;
      } else {
         // persist the toggled schedule state
         database.focusScheduleDao().update(this.model);
         return Unit.INSTANCE;
      }
   }
}
