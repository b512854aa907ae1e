package landatro.device.manager.ui.focus_mode

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.focus.model.FocusSchedule
import app.focus.ui.getScheduleOrCreateNew
import app.lock.model.AppLockGroup
import landatro.device.manager.room.digital_wellbeing.DigitalWellbeingDatabase
import landatro.device.manager.utils.BaseAndroidViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The schedule being edited. Every change is written straight to focus_schedules; the stored row
 * then comes back through scheduleLiveData.
 */
class FocusModelScheduleViewModel(
    mContext: Application,
    val database: DigitalWellbeingDatabase,
) : BaseAndroidViewModel(mContext) {

    val scheduleLiveData = MutableLiveData<FocusSchedule>()

    // The app groups a schedule can activate.
    val groups: LiveData<List<AppLockGroup>> = database.appLockGroupDao().findAll()

    private var loadJob: Job? = null

    /** A null or 0 id makes a new schedule first. Only the first call loads. */
    fun loadSchedule(scheduleId: Long?) {
        if (loadJob != null) return
        loadJob = viewModelScope.launch(Dispatchers.IO) { getScheduleOrCreateNew(scheduleId) }
    }

    fun setSchedule(schedule: FocusSchedule?) {
        if (schedule == null) return
        viewModelScope.launch(Dispatchers.IO) { database.scheduleDao().update(schedule) }
    }
}
