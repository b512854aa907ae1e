/*
 * Loads a focus schedule by id. When the id is null or 0, it first inserts a default schedule and
 * uses the new row's id. It then mirrors that row into scheduleLiveData while the caller's
 * coroutine stays active.
 */
package app.focus.ui

import androidx.lifecycle.asFlow
import app.focus.model.FocusSchedule
import app.util.DateUtils
import landatro.device.manager.ui.focus_mode.FocusModelScheduleViewModel
import kotlinx.coroutines.flow.collect
import java.util.Calendar

suspend fun FocusModelScheduleViewModel.getScheduleOrCreateNew(scheduleId: Long?) {
    var id = scheduleId
    if (id == null || id == 0L) {
        val calendar = DateUtils.getCalendar(System.currentTimeMillis(), true)
        // insert returns the new row id, which feeds the lookup below.
        id = database.scheduleDao().insert(
            FocusSchedule(
                null,
                "My Schedule",
                true,
                true,
                true,
                true,
                true,
                false,
                false,
                false,
                calendar.timeInMillis,
                calendar.apply { add(Calendar.MINUTE, 30) }.timeInMillis,
                false,
                false
            )
        )
    }
    // collect only returns on cancellation, and each database emission is posted.
    database.scheduleDao().getScheduleById(id).asFlow().collect {
        scheduleLiveData.postValue(it)
    }
}
