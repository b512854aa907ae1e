/*
 * Handles taps and check toggles on app-group rows in the focus schedule editor. A tap opens that
 * group's app list, and a toggle adds or removes the group's id in the schedule being edited. Both
 * callbacks cast their argument to AppLockGroup, so any other type throws ClassCastException.
 */
package app.focus.ui;

import android.app.Activity;
import android.content.Intent;

import landatro.device.manager.ui.focus_mode.AppsGroupActivity;
import landatro.device.manager.ui.focus_mode.CreateFocusModeScheduleActivity;

import app.files.listeners.OnValueChangedListener;
import app.focus.model.FocusSchedule;
import app.lock.model.AppLockGroup;

import java.util.HashSet;

public final class AppGroupSelectionListener implements OnValueChangedListener {
    public final CreateFocusModeScheduleActivity activity;

    public AppGroupSelectionListener(CreateFocusModeScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueSet(Object o) {
        AppLockGroup model = (AppLockGroup)o;

        Activity activity = this.activity;

        String groupId = model.groupId;
        Intent intent = new Intent(activity, AppsGroupActivity.class);
        intent.putExtra("group_id", groupId);
        if (activity != null) {
            // The chosen apps come back to the editor's onActivityResult under request code 1358.
            activity.startActivityForResult(intent, 1358);
        }
    }

    @Override
    public void onValueToggled(Object o, boolean checked) {
        AppLockGroup model = (AppLockGroup)o;
        FocusSchedule schedule = CreateFocusModeScheduleActivity.viewModelOf(activity).getScheduleLiveData().getValue();
        // HashSet ignores a duplicate add and a removal of an absent id, so repeated toggles leave
        // the set consistent. Nothing changes when no schedule or group set is loaded.
        if (checked) {
            if (schedule != null) {
                HashSet<String> scheduleset = schedule.activatedGroups;
                if (scheduleset != null) {
                    scheduleset.add(model.groupId);
                }
            }
        } else {
            if (schedule != null) {
                HashSet<String> scheduleset = schedule.activatedGroups;
                if (scheduleset != null) {
                    scheduleset.remove(model.groupId);
                }
            }
        }
        // The set was changed in place, so the same schedule object is handed back through
        // setSchedule to pass the change to the view model.
        activity.getScheduleViewModel().setSchedule(schedule);
    }
}
