package app.focus.ui;

import androidx.lifecycle.ViewModelKt;

import landatro.device.manager.ui.focus_mode.CreateFocusModeScheduleActivity;
import landatro.device.manager.ui.focus_mode.FocusModeActivity;
import landatro.device.manager.ui.focus_mode.FocusModeViewModel;

import app.files.listeners.OnValueChangedListener;
import app.focus.model.FocusSchedule;

import kotlinx.coroutines.BuildersKt;

public final class FocusModeItemListener implements OnValueChangedListener {
    public final FocusModeActivity activity;

    public FocusModeItemListener(FocusModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueSet(Object o) {
        // The clicked item must be a FocusSchedule, otherwise the cast throws.
        FocusSchedule model = (FocusSchedule) o;
        CreateFocusModeScheduleActivity.startScheduleEditor(this.activity, model.id);
    }

    @Override
    public void onValueToggled(Object o, boolean checked) {
        // The checked argument is ignored; UpdateStatusCoroutine inverts isActivated whatever
        // state the switch reports.
        FocusSchedule model = (FocusSchedule) o;
        FocusModeViewModel viewModel = FocusModeActivity.viewModelOf(this.activity);
        // Toggle the schedule's status in the view model's scope
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdateStatusCoroutine(model, viewModel, null));
        // Restart the services so the change takes effect
        this.activity.serviceStarter.startServices();
    }
}
