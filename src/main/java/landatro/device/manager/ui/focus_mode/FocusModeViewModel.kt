package landatro.device.manager.ui.focus_mode

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.room.RoomSQLiteQuery
import app.data.dao.FocusScheduleDaoImpl
import app.data.dao.FocusScheduleListQuery
import app.files.model.AppInfo
import app.focus.model.FocusSchedule
import landatro.device.manager.room.digital_wellbeing.DigitalWellbeingDatabase
import landatro.device.manager.room.main.MyDatabase
import landatro.device.manager.utils.BaseAndroidViewModel

/**
 * Focus mode screen: every stored schedule, and the launcher apps from which the default focus
 * apps are picked. A schedule's switch goes through UpdateStatusCoroutine on this view model.
 */
class FocusModeViewModel(
    mContext: Application,
    @JvmField val digitalWellbeingDatabase: DigitalWellbeingDatabase,
    myDatabase: MyDatabase,
) : BaseAndroidViewModel(mContext) {

    // Re-runs whenever focus_schedules changes, as the schedule list of SelectSchedulesActivity does.
    @Suppress("UNCHECKED_CAST")
    val schedules: LiveData<List<FocusSchedule>> = run {
        val dao = digitalWellbeingDatabase.focusScheduleDao() as FocusScheduleDaoImpl
        val query = RoomSQLiteQuery.acquire("select * from focus_schedules", 0)
        dao.__db.invalidationTracker.createLiveData(
            arrayOf("focus_schedules"), false, FocusScheduleListQuery(dao, query)
        ) as LiveData<List<FocusSchedule>>
    }

    val launcherApps: LiveData<List<AppInfo>> = myDatabase.appsDao().observeLauncherAppsByName("").toLiveData()
}
