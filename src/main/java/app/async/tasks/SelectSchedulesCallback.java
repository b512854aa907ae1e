/*
 * Handles schedule list events for SelectSchedulesActivity. A toggle stores the new activation
 * state on the FocusSchedule and saves it in the background. A value-set event opens
 * CreateFocusModeScheduleActivity for that schedule's id.
 */
package app.async.tasks;

import androidx.lifecycle.LifecycleOwnerKt;

import landatro.device.manager.activity.SelectSchedulesActivity;
import landatro.device.manager.ui.focus_mode.CreateFocusModeScheduleActivity;

import app.focus.model.FocusSchedule;
import app.files.listeners.OnValueChangedListener;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

import app.monitor.data.CoroutineUtils;

public final class SelectSchedulesCallback implements OnValueChangedListener {
   public final SelectSchedulesActivity activity;

   public SelectSchedulesCallback(SelectSchedulesActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onValueToggled(Object item, boolean checked) {
      FocusSchedule model = (FocusSchedule)item;
      Intrinsics.checkNotNullParameter(model, "model");
      // checked ^ true equals !checked, so checked = true stores isActivated = false; the
      // in-memory model is changed before the write is launched.
      model.isActivated = checked ^ true;
      CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), Dispatchers.getIO(), null, new ScheduleToggleCoroutine(this.activity, model, null), 2, null);
   }

   @Override
   public void onValueSet(Object item) {
      FocusSchedule model = (FocusSchedule)item;
      Intrinsics.checkNotNullParameter(model, "model");
      CreateFocusModeScheduleActivity.start(this.activity, model.id);
   }
}
