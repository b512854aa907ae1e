package app.focus.ui;

import androidx.lifecycle.ViewModelKt;

import landatro.device.manager.ui.focus_mode.CreateFocusModeScheduleActivity;
import landatro.device.manager.ui.focus_mode.FocusModeActivity;
import landatro.device.manager.ui.focus_mode.FocusModeViewModel;

import app.files.listeners.OnValueChangedListener;
import app.focus.model.FocusSchedule;

import kotlinx.coroutines.BuildersKt;

import java.util.List;
import java.util.Objects;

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
        FocusModeViewModel viewModel = FocusModeActivity.viewModelOf(this.activity);
        // The stored row with the bound row's id: a row keeps the copy it was bound with while only
        // its groups change, as FocusSchedule's hashCode, which the list compares, leaves them out.
        FocusSchedule model = (FocusSchedule) o;
        List<FocusSchedule> stored = viewModel.getSchedules().getValue();
        if (stored != null) for (FocusSchedule row : stored) if (Objects.equals(row.id, model.id)) model = row;
        // Toggle the schedule's status in the view model's scope
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdateStatusCoroutine(model, viewModel, null));
        // Restart the services so the change takes effect
        this.activity.serviceStarter.startServices();
    }
}
